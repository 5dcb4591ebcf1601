/*
 * Value key whose four fields are set once in the constructor. Both equals and hashCode use all
 * four fields, so two keys with the same id, name, tag and priority are equal and hash alike in
 * hash-based collections.
 */
package app.key;

import kotlin.jvm.internal.Intrinsics;

import app.startup.init.StringCipher;

/**
 * Immutable key made of an id, a name, a tag and a priority.
 */
public final class TaskKey {

	public final int id;
	public final String name;
	public final String tag;
	public final int priority;

	public TaskKey(int id, String name, String tag, int priority) {
		// Null name or tag is rejected here, which lets hashCode call their hashCode methods
		// without a null check.
		Intrinsics.checkNotNullParameter(name, StringCipher.setExtraData(""));
		Intrinsics.checkNotNullParameter(tag, StringCipher.setExtraData(""));
		this.id = id;
		this.name = name;
		this.tag = tag;
		this.priority = priority;
	}

	public final int getId() {
		return id;
	}

	public final String getName() {
		return name;
	}

	public final String getTag() {
		return tag;
	}

	public final int getPriority() {
		return priority;
	}

	@Override
	public String toString() {
		return StringCipher.setExtraData("") + id + StringCipher.setExtraData("") + name + StringCipher.setExtraData("") + tag + StringCipher.setExtraData("") + priority + ")";
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof TaskKey)) return false;

		TaskKey that = (TaskKey) other;
		if (this.id != that.id) return false;
		if (!Intrinsics.areEqual((Object) this.name, (Object) that.name)) return false;
		if (!Intrinsics.areEqual((Object) this.tag, (Object) that.tag)) return false;
		if (this.priority != that.priority) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Combines the fields with the usual 31 multiplier. For id 1 and priority 2, the steps are
		// 1, then 31 plus the name hash, then times 31 plus the tag hash, then times 31 plus 2.
		int result = Integer.hashCode(id);
		result = result * 31 + name.hashCode();
		result = result * 31 + tag.hashCode();
		result = result * 31 + Integer.hashCode(priority);
		return result;
	}

}

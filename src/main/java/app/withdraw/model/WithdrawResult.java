/*
 * Models a withdraw outcome as one of four subclasses of an abstract base. Flag carries a boolean,
 * Value pairs a boolean with a typed payload, and Placeholder and EmptyResult carry nothing. Flag
 * and Value compare by their fields. Placeholder and EmptyResult keep identity equality, so two
 * Placeholders are equal only if they are the same object, such as the shared INSTANCE.
 */
package app.withdraw.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.startup.init.StringCipher;

public abstract class WithdrawResult {
    public WithdrawResult() {
    }

    /**
     * Subclasses pass null here. The argument is unused, and the constructor just runs the no-arg
     * constructor.
     */
    public WithdrawResult(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Flag extends WithdrawResult {
        public final boolean flag;

        public Flag(boolean flag) {
            super(null);
            this.flag = flag;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Flag)) {
                return false;
            }
            Flag flag = (Flag) obj;
            return this.flag == flag.flag;
        }

        @Override
        public int hashCode() {
            // Gives 1 for true and 0 for false, which matches equals comparing only the flag.
            int i = this.flag ? 1 : 0;
            if (i != 0) {
                i = 1;
            }
            return i;
        }

        @Override
        public String toString() {
            return StringCipher.setExtraData("") + this.flag + ')';
        }
    }

    public static final class Value<T> extends WithdrawResult {
        public final boolean flag;
        public final T value;

        public Value(boolean flag, T t) {
            super(null);
            this.flag = flag;
            this.value = t;
        }

        public final T getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Value)) {
                return false;
            }
            Value value = (Value) obj;
            if (this.flag != value.flag) {
                return false;
            }
            // Two Values with the same flag that both hold null are equal.
            return Intrinsics.areEqual(this.value, value.value);
        }

        @Override
        public int hashCode() {
            // Combines the flag, then the payload. Flag true with a null payload hashes to 31, and
            // flag false with a payload hash of 5 gives 5.
            int i = this.flag ? 1 : 0;
            if (i != 0) {
                i = 1;
            }
            int i2 = i * 31;
            T t = this.value;
            return i2 + (t == null ? 0 : t.hashCode());
        }

        @Override
        public String toString() {
            return StringCipher.setExtraData("") + this.flag + StringCipher.setExtraData("") + this.value + ')';
        }
    }

    public static final class Placeholder extends WithdrawResult {
        public static final Placeholder INSTANCE = new Placeholder();

        public Placeholder() {
            super(null);
        }
    }

    public static final class EmptyResult extends WithdrawResult {
        static {
            // Builds one instance at class load and keeps no reference to it.
            new EmptyResult();
        }

        public EmptyResult() {
            super(null);
        }
    }
}

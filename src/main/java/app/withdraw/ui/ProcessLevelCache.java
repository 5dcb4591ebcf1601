/*
 * Models the withdraw detail screen's states as a closed set of subclasses of one abstract base.
 * IdleState and LoadingState carry no data and are used through their shared INSTANCE singletons.
 * LoadedState holds an immutable checked flag together with the loaded WithdrawDetailEntity.
 * CheckedState holds only a checked flag, which is public and can be changed after construction.
 * Both data-carrying states define value equality, so two instances with equal fields compare
 * equal and hash alike.
 */
package app.withdraw.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.startup.init.StringCipher;

import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailEntity;

public abstract class ProcessLevelCache {
    public ProcessLevelCache() {
    }

    /**
     * Only delegates to the no-argument constructor; the subclasses reach it by passing null.
     */
    public ProcessLevelCache(DefaultConstructorMarker marker) {
        this();
    }

    public static final class IdleState extends ProcessLevelCache {
        /**
         * Shared singleton, so callers can test for this state by identity as well as by type.
         */
        public static final IdleState INSTANCE = new IdleState();

        public IdleState() {
            super(null);
        }
    }

    public static final class LoadingState extends ProcessLevelCache {
        public static final LoadingState INSTANCE = new LoadingState();

        public LoadingState() {
            super(null);
        }
    }

    public static final class LoadedState extends ProcessLevelCache {
        public final boolean checked;
        public final WithdrawDetailEntity entity;

        public LoadedState(boolean checked, WithdrawDetailEntity withdrawDetailEntity) {
            super(null);
            // A null entity is rejected here with an exception, so getEntity and hashCode never
            // see null.
            Intrinsics.checkNotNullParameter(withdrawDetailEntity, StringCipher.setExtraData(""));
            this.checked = checked;
            this.entity = withdrawDetailEntity;
        }

        public final WithdrawDetailEntity getEntity() {
            return this.entity;
        }

        public final boolean isChecked() {
            return this.checked;
        }

        @Override
        public int hashCode() {
            // Combines the flag and the entity hash, e.g. checked true and entity hash 7 gives 7 +
            // 1 * 31 = 38, and unchecked gives 7.
            int hashCode = this.checked ? 1 : 0;
            return this.entity.hashCode() + ((hashCode) * 31);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LoadedState)) {
                return false;
            }
            LoadedState withdrawDetailCache = (LoadedState) other;
            if (this.checked != withdrawDetailCache.checked) {
                return false;
            }
            // Both states must match on the flag and on the entity; areEqual also treats two null
            // references as equal.
            if (!Intrinsics.areEqual(this.entity, withdrawDetailCache.entity)) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return StringCipher.setExtraData("") + this.checked + StringCipher.setExtraData("") + this.entity + ")";
        }
    }

    public static final class CheckedState extends ProcessLevelCache {
        /**
         * Public and never set by the constructor, so it starts false and can be changed later,
         * which also changes hashCode and equals results.
         */
        public boolean checked;

        public CheckedState() {
        }

        public final boolean isChecked() {
            return this.checked;
        }

        @Override
        public int hashCode() {
            // Only two hash values are possible, 1 when checked and 0 when not.
            return this.checked ? 1 : 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CheckedState)) {
                return false;
            }
            CheckedState checkedState = (CheckedState) other;
            if (this.checked != checkedState.checked) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return StringCipher.setExtraData("") + this.checked + ')';
        }
    }
}

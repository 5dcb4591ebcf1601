/*
 * Models a result as one of four cases. Value carries a payload, a code and two booleans, Flag
 * carries a single boolean, and Empty and Idle hold no state and expose shared INSTANCE objects.
 * Value and Flag compare and hash by all of their fields, so two separately built objects with
 * equal fields are equal.
 */
package result;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.startup.init.StringCipher;

public abstract class Outcome {
    public Outcome() {
    }

    /**
     * Every subclass here calls this overload with null; it only delegates to the no-argument
     * constructor.
     */
    public Outcome(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Value<T> extends Outcome {
        public final boolean hasFlag;
        public final T value;
        public final int code;
        public final boolean enabled;

        public Value(boolean hasFlag, T value, int code, boolean enabled) {
            super((DefaultConstructorMarker) null);
            this.hasFlag = hasFlag;
            this.value = value;
            this.code = code;
            this.enabled = enabled;
        }

        public final int getCode() {
            return this.code;
        }

        public final T getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object other) {
            // Identity returns true at once; otherwise other must be a Value whose four fields all
            // match, with value compared null-safely through Intrinsics.areEqual.
            if (this != other) {
                if (other instanceof Value) {
                    Value that = (Value) other;
                    if (this.hasFlag == that.hasFlag) {
                        if (Intrinsics.areEqual(this.value, that.value)) {
                            if (this.code == that.code) {
                                if (this.enabled == that.enabled) {
                                    return true;
                                }
                            }
                        }
                    }

                    return false;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Each step multiplies by 31 and adds the next field. For example, hasFlag true, value
            // null, code 2 and enabled false give 31, then 31, then 963, then 29853.
            int flagHash = this.hasFlag ? 1 : 0;
            flagHash *= 31;
            int valueHash;
            if (this.value == null) {
                valueHash = 0;
            } else {
                valueHash = this.value.hashCode();
            }

            return ((flagHash + valueHash) * 31 + Integer.hashCode(this.code)) * 31 + (this.enabled ? 1 : 0);
        }

        public final boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public String toString() {
            // The four fields are joined by separator strings from StringCipher.setExtraData, and
            // the text ends with a closing parenthesis.
            return StringCipher.setExtraData("") + this.hasFlag
                    + StringCipher.setExtraData("") + this.value + StringCipher.setExtraData("")
                    + this.code + StringCipher.setExtraData("") + this.enabled + ")";
        }
    }

    public static final class Flag extends Outcome {
        public final boolean enabled;

        public Flag(boolean enabled) {
            super((DefaultConstructorMarker) null);
            this.enabled = enabled;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Only enabled is compared, so any two Flags with the same boolean are equal.
                return other instanceof Flag && this.enabled == ((Flag) other).enabled;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Returns 1 for true and 0 for false, which keeps it consistent with equals.
            return this.enabled ? 1 : 0;
        }

        @Override
        public String toString() {
            return StringCipher.setExtraData("") + this.enabled + ")";
        }
    }

    public static final class Empty extends Outcome {
        /**
         * Empty does not override equals, so it compares by identity, and a separately constructed
         * Empty is not equal to INSTANCE.
         */
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class Idle extends Outcome {
        /**
         * Like Empty, Idle compares by identity, so only INSTANCE is equal to INSTANCE.
         */
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super((DefaultConstructorMarker) null);
        }
    }
}

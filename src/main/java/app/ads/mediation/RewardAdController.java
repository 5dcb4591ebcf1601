/*
 * Holds the settings and state shared by rewarded video ad controllers; subclasses extend it by
 * supplying load() and canShow(). Callers configure an instance through chained setters, each of
 * which returns the same object. The fields are public, so they can be read or changed directly as
 * well as through the getters. Reward events reach the caller through callbackHolder, a listener
 * created with the controller, which notifyRewardEarned triggers. mapRewardType and normalizeKey
 * both accept the same six type codes (1, 2, 4, 6, 7 and 8) and turn them into a reward code and a
 * decoded name. release() empties the container and drops the activity and container references.
 */
package app.ads.mediation;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.reward.RewardItem;

import java.util.Locale;

import app.core.sdk.ads.event.AdEventListener;
import app.startup.init.StringCipher;
import app.stub.NoopHooks;

/**
 * 奖励视频统一控制器。
 */
public abstract class RewardAdController {

    /**
     * Starts at 0 and changes only through setRewardAmount or a direct write; getRewardAmount
     * returns it unchanged.
     */
    public int rewardAmount;
    public String userId;
    /**
     * Stays false until setLoaded(true) is called or the field is written directly; isLoaded only
     * returns it.
     */
    public boolean loaded;
    /**
     * Created together with the controller, so setCallback and notifyRewardEarned have a listener
     * from the start. The field is public and can be replaced with null, which is why both of them
     * check it first.
     */
    public AdEventListener callbackHolder = new AdEventListener();
    /**
     * Emptied and then set to null by release, so it must be set again before any later use.
     */
    public ViewGroup container;
    public String extraData;
    /**
     * Defaults to true, so sound stays on unless setSoundEnabled(false) is called.
     */
    public boolean soundEnabled = true;
    /**
     * Starts false and changes only through setVerified or a direct write.
     */
    public boolean verified;
    /**
     * Set to null by release, after which getActivity returns null until setActivity is called
     * again.
     */
    public Activity activity;

    /**
     * Every setter of this form stores its argument and returns this, so configuration can be
     * chained, for example setActivity(a).setContainer(v).setUserId(id).
     */
    public final RewardAdController setRewardAmount(int amount) {
        this.rewardAmount = amount;
        return this;
    }

    /**
     * The callback is not kept on the controller; it is handed to callbackHolder. If the holder
     * has been set to null, the callback is silently dropped.
     */
    public final RewardAdController setCallback(NoopHooks callback) {
        if (callbackHolder != null) {
            callbackHolder.setCallback(callback);
        }
        return this;
    }

    public final RewardAdController setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public final RewardAdController setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public final RewardAdController setExtraData(String extraData) {
        this.extraData = extraData;
        return this;
    }

    public final RewardAdController setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
        return this;
    }

    public final RewardAdController setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public final String getUserId() {
        return userId;
    }

    public final RewardAdController setLoaded(boolean loaded) {
        this.loaded = loaded;
        return this;
    }

    public final Activity getActivity() {
        return activity;
    }

    /**
     * Maps a type code to its reward code, or null for unsupported types.
     */
    public final Integer mapRewardType(int rewardType) {
        // Each supported code maps to a fixed reward code through a chain of equality checks.
        // Codes 2 and 6 both yield 1, so the mapping cannot be reversed. For example, 7 gives 0, 8
        // gives 6, and 3 or 5 fall through to null. The return type is a boxed Integer, so callers
        // must check for null before unboxing or they get a NullPointerException.
        if (rewardType == 1) {
            return 4;
        }
        if (rewardType == 2) {
            return 1;
        }
        if (rewardType == 4) {
            return 5;
        }
        if (rewardType == 6) {
            return 1;
        }
        if (rewardType == 7) {
            return 0;
        }
        if (rewardType == 8) {
            return 6;
        }
        return null;
    }

    /**
     * Returns the decoded name matching the lower-cased key for the given type, or null if none matches.
     */
    public final String normalizeKey(String rawKey, int rewardType) {
        // A null key skips lower-casing and stays null; every type branch below then returns null
        // for it.
        String key = rawKey;
        if (key != null) {
            Locale locale = Locale.ROOT;

            String lowerKey = key.toLowerCase(locale);

            // Throws if the lowered key is null. String.toLowerCase never returns null, so this
            // passes whenever key was non-null.
            Intrinsics.checkNotNullExpressionValue(lowerKey,
                    StringCipher.setExtraData(""));

            if (lowerKey != null) {
                key = lowerKey;
            }
        }

        // Assigned only on paths that break out of a switch. Every other path returns before
        // reaching the shared decode at the end, which keeps the variable definitely assigned
        // there.
        String cipherText;
        if (rewardType != 1) {
            if (rewardType != 2) {
                // Type 4: each of the six matching cases breaks out to the shared decode at the
                // end.
                if (rewardType == 4) {
                    if (key == null) {
                        return null;
                    }
                    // The switch on hashCode only narrows the key to one candidate; the equals
                    // check inside each case confirms the match, because different strings can
                    // share a hash. A hash hit whose string differs returns null at once, and no
                    // other case is tried.
                    switch (key.hashCode()) {
                        case -995541405: {
                            if (key.equals(StringCipher.setExtraData(""))) {
                                cipherText = "";
                                break;
                            }
                            return null;
                        }
                        case 3432: {
                            if (key.equals(StringCipher.setExtraData(""))) {
                                cipherText = "";
                                break;
                            }
                            return null;
                        }
                        case 87957: {
                            if (key.equals(StringCipher.setExtraData(""))) {
                                cipherText = "";
                                break;
                            }
                            return null;
                        }
                        case 102199: {
                            if (key.equals(StringCipher.setExtraData(""))) {
                                cipherText = "";
                                break;
                            }
                            return null;
                        }
                        case 119733: {
                            if (key.equals(StringCipher.setExtraData(""))) {
                                cipherText = "";
                                break;
                            }
                            return null;
                        }
                        case 93498907: {
                            if (key.equals(StringCipher.setExtraData(""))) {
                                cipherText = "";
                                break;
                            }
                            return null;
                        }
                        default:
                            return null;
                    }
                } else if (rewardType != 6) {
                    if (rewardType != 7) {
                        // Reached for any type that is not 1, 2, 4, 6 or 7. Anything but 8 returns
                        // null here, and so does a null key with type 8; for example, type 3 with
                        // any key returns null.
                        if (rewardType != 8 || key == null) {
                            return null;
                        }
                        switch (key.hashCode()) {
                            case -995541405: {
                                if (key.equals(StringCipher.setExtraData(""))) {
                                    cipherText = "";
                                    break;
                                }
                                return null;
                            }
                            case 3432: {
                                if (key.equals(StringCipher.setExtraData(""))) {
                                    cipherText = "";
                                    break;
                                }
                                return null;
                            }
                            case 87957: {
                                if (key.equals(StringCipher.setExtraData(""))) {
                                    cipherText = "";
                                    break;
                                }
                                return null;
                            }
                            case 102199: {
                                if (key.equals(StringCipher.setExtraData(""))) {
                                    cipherText = "";
                                    break;
                                }
                                return null;
                            }
                            case 119733: {
                                if (key.equals(StringCipher.setExtraData(""))) {
                                    cipherText = "";
                                    break;
                                }
                                return null;
                            }
                            case 93498907: {
                                if (key.equals(StringCipher.setExtraData(""))) {
                                    cipherText = "";
                                    break;
                                }
                                return null;
                            }
                            default:
                                return null;
                        }
                    } else {
                        // Type 7: like types 1, 4 and 8, every matching case breaks out to the
                        // shared decode.
                        if (key == null) {
                            return null;
                        }
                        switch (key.hashCode()) {
                            case -995541405: {
                                if (key.equals(StringCipher.setExtraData(""))) {
                                    cipherText = "";
                                    break;
                                }
                                return null;
                            }
                            case 3432: {
                                if (key.equals(StringCipher.setExtraData(""))) {
                                    cipherText = "";
                                    break;
                                }
                                return null;
                            }
                            case 87957: {
                                if (key.equals(StringCipher.setExtraData(""))) {
                                    cipherText = "";
                                    break;
                                }
                                return null;
                            }
                            case 102199: {
                                if (key.equals(StringCipher.setExtraData(""))) {
                                    cipherText = "";
                                    break;
                                }
                                return null;
                            }
                            case 119733: {
                                if (key.equals(StringCipher.setExtraData(""))) {
                                    cipherText = "";
                                    break;
                                }
                                return null;
                            }
                            case 93498907: {
                                if (key.equals(StringCipher.setExtraData(""))) {
                                    cipherText = "";
                                    break;
                                }
                                return null;
                            }
                            default:
                                return null;
                        }
                    }
                } else {
                    // Type 6: only the first case breaks out to the shared decode. The other five
                    // decode and return their value directly, so both routes produce a result from
                    // StringCipher.setExtraData.
                    if (key == null) {
                        return null;
                    }
                    switch (key.hashCode()) {
                        case -995541405: {
                            if (key.equals(StringCipher.setExtraData(""))) {
                                cipherText = "";
                                break;
                            }
                            return null;
                        }
                        case 3432: {
                            if (key.equals(StringCipher.setExtraData(""))) {
                                return StringCipher.setExtraData("");
                            }
                            return null;
                        }
                        case 87957: {
                            if (key.equals(StringCipher.setExtraData(""))) {
                                return StringCipher.setExtraData("");
                            }
                            return null;
                        }
                        case 102199: {
                            if (key.equals(StringCipher.setExtraData(""))) {
                                return StringCipher.setExtraData("");
                            }
                            return null;
                        }
                        case 119733: {
                            if (key.equals(StringCipher.setExtraData(""))) {
                                return StringCipher.setExtraData("");
                            }
                            return null;
                        }
                        case 93498907: {
                            if (key.equals(StringCipher.setExtraData(""))) {
                                return StringCipher.setExtraData("");
                            }
                            return null;
                        }
                        default:
                            return null;
                    }
                }
            } else {
                // Type 2 follows the same mixed pattern as type 6: the first case breaks out, and
                // the remaining cases return their decoded value at once.
                if (key == null) {
                    return null;
                }
                switch (key.hashCode()) {
                    case -995541405: {
                        if (key.equals(StringCipher.setExtraData(""))) {
                            cipherText = "";
                            break;
                        }
                        return null;
                    }
                    case 3432: {
                        if (key.equals(StringCipher.setExtraData(""))) {
                            return StringCipher.setExtraData("");
                        }
                        return null;
                    }
                    case 87957: {
                        if (key.equals(StringCipher.setExtraData(""))) {
                            return StringCipher.setExtraData("");
                        }
                        return null;
                    }
                    case 102199: {
                        if (key.equals(StringCipher.setExtraData(""))) {
                            return StringCipher.setExtraData("");
                        }
                        return null;
                    }
                    case 119733: {
                        if (key.equals(StringCipher.setExtraData(""))) {
                            return StringCipher.setExtraData("");
                        }
                        return null;
                    }
                    case 93498907: {
                        if (key.equals(StringCipher.setExtraData(""))) {
                            return StringCipher.setExtraData("");
                        }
                        return null;
                    }
                    default:
                        return null;
                }
            }
        } else {
            // Type 1: all six matching cases set cipherText and break out, so the result comes
            // from the decode after the switch.
            if (key == null) {
                return null;
            }
            switch (key.hashCode()) {
                case -995541405: {
                    if (key.equals(StringCipher.setExtraData(""))) {
                        cipherText = "";
                        break;
                    }
                    return null;
                }
                case 3432: {
                    if (key.equals(StringCipher.setExtraData(""))) {
                        cipherText = "";
                        break;
                    }
                    return null;
                }
                case 87957: {
                    if (key.equals(StringCipher.setExtraData(""))) {
                        cipherText = "";
                        break;
                    }
                    return null;
                }
                case 102199: {
                    if (key.equals(StringCipher.setExtraData(""))) {
                        cipherText = "";
                        break;
                    }
                    return null;
                }
                case 119733: {
                    if (key.equals(StringCipher.setExtraData(""))) {
                        cipherText = "";
                        break;
                    }
                    return null;
                }
                case 93498907: {
                    if (key.equals(StringCipher.setExtraData(""))) {
                        cipherText = "";
                        break;
                    }
                    return null;
                }
                default:
                    return null;
            }
        }

        // Reached only from a case that matched its key and broke out of its switch. A key that
        // matches no case for its type has already returned null.
        return StringCipher.setExtraData(cipherText);
    }

    /**
     * The reward item is checked but never read, so only the fact that a reward was earned reaches
     * the listener, not its amount or name.
     */
    public final void notifyRewardEarned(RewardItem reward) {
        // The Kotlin runtime throws a NullPointerException here when reward is null, before any
        // listener is told.
        Intrinsics.checkNotNullParameter(reward,
                StringCipher.setExtraData(""));

        // Skipped when callbackHolder has been set to null, in which case the reward event is lost
        // without any error.
        if (callbackHolder != null) {
            callbackHolder.onRewardEarned();
        }
    }

    public final int getRewardAmount() {
        return rewardAmount;
    }

    /**
     * Removes the container's child views first so anything the ad added leaves the screen, then
     * clears both references so the controller no longer holds the Activity or its view tree.
     * loaded, verified, userId and callbackHolder are left as they were.
     */
    public void release() {
        // A controller that never received a container, or has already been released, skips the
        // removal. This makes a second call to release harmless.
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
        activity = null;
    }

    /**
     * Left to subclasses; the base class only holds the loaded flag, which changes through
     * setLoaded.
     */
    public abstract void load();

    /**
     * Left to subclasses and separate from isLoaded, which only returns the stored flag.
     */
    public abstract boolean canShow();

    public final boolean isLoaded() {
        return loaded;
    }

    public final RewardAdController setIndex(int index) {
        return this;
    }

    /**
     * Returns the live holder rather than a copy, so callers and subclasses share the same
     * listener that setCallback configures.
     */
    public final AdEventListener getCallbackHolder() {
        return this.callbackHolder;
    }

    public final String getExtraData() {
        return this.extraData;
    }

    public final boolean isSoundEnabled() {
        return this.soundEnabled;
    }

    public final ViewGroup getContainer() {
        return this.container;
    }

    public final boolean isVerified() {
        return this.verified;
    }

    /**
     * Unlike the other setters, this one returns nothing, so it cannot be chained.
     */
    public final void setVerified(boolean verified) {
        this.verified = verified;
    }
}

package app.validate;

/* Makes the crash module's (empty) rule set. */
public final class ValidatorFactory {

    public static Validator create() {
        return new Validator();
    }
}

package app.coin.withdraw.ad;

/* The ad position a reward or coin request is made for. */
public enum AdPositionType {
    NEW_COMER,
    SIGN_IN,
    SIGN_IN_EVERY_DAY,
    HOME_POP,
    PUNCH,
    LUCK_CARD,
    SEVEN_DAY_REWARD,
    CHARGE_RESULT,
    PHRASE_RPG,
    WALLET_RED_PACKAGE,
    WALLET_WATCH_VIDEO,
    WITHDRAW_EARN
}

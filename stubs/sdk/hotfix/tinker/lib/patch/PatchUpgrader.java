package sdk.hotfix.tinker.lib.patch;

/* Stand-in for Tinker's patch processor (UpgradePatch under another name; Tinker is not served): applies no patch. */
public class PatchUpgrader {
}

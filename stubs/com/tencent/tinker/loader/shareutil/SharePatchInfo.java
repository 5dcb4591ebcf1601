package com.tencent.tinker.loader.shareutil;

/**
 * Stand-in for Tinker's SharePatchInfo (Tinker is not served): the patch info record that reporters receive.
 */
public class SharePatchInfo {
}

package org.n.account.parts.api;

/** A part that the account SDK is handed once at start. */
public interface AccountPartApi {
}

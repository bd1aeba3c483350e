/*
 * Two string key constants, one for registration completion and one for the token-sent flag.
 */
package com.jalnelin;

public class QuickstartPreferences {
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
}

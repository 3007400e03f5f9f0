/**
 * Stand-in for a carrier one-tap sign-in service: the app asks for a token that stands for this
 * device's phone number, and the server resolves the token back to that number. Tokens live in a
 * static map of this process.
 */
package signin;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class OneTapSignIn {
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    private OneTapSignIn() {
    }

    /**
     * Issues a token for this device's number: the system property "signin.phone", else the
     * SIM's line-1 number. Null when the device has no number to offer.
     */
    public static String token(Context context) {
        String phone = System.getProperty("signin.phone");
        if (TextUtils.isEmpty(phone)) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                phone = tm == null ? null : tm.getLine1Number();
            } catch (SecurityException e) {
                phone = null;
            }
        }
        if (TextUtils.isEmpty(phone)) {
            return null;
        }
        String token = UUID.randomUUID().toString();
        TOKENS.put(token, phone);
        return token;
    }

    /**
     * The phone number a token was issued for, or null for an unknown token.
     */
    public static String phoneOf(String token) {
        return token == null ? null : TOKENS.get(token);
    }
}

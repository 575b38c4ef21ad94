// Stands in for JPush's JPushInterface: no push service here; alias and tags are kept in memory and setTags answers 0.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    private static String registrationId;
    private static volatile String alias;
    private static volatile Set<String> tags = Collections.emptySet();

    /** The device's ANDROID_ID, else a random id kept for this process. */
    public static synchronized String getRegistrationID(Context context) {
        if (registrationId == null) {
            // JPush returns the id its server assigned at registration, empty until then; this
            // stub never returns empty and registers nothing.
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            registrationId = id != null && !id.isEmpty() ? id : UUID.randomUUID().toString().replace("-", "");
        }
        return registrationId;
    }

    public static void setTags(Context context, Set<String> newTags, final TagAliasCallback callback) {
        final Set<String> kept = Collections.unmodifiableSet(new HashSet<>(newTags));
        tags = kept;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, kept);
                }
            });
        }
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** Stand-in only: the alias last set (null when none). */
    public static String getAlias() {
        return alias;
    }

    /** Stand-in only: the tags last set. */
    public static Set<String> getTags() {
        return tags;
    }
}

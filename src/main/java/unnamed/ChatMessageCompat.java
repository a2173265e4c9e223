/*
 * Converts chat messages between this holder, arrays of Bundles and platform MessagingStyle
 * messages. toBundles writes each message under fixed keys, and fromBundles reads the same keys
 * back, skipping entries it cannot rebuild. toFrameworkMessage builds the notification form. On
 * API 28 and later the sender travels as a platform Person; below that it travels as a nested
 * bundle or a bare name, so both directions branch on Build.VERSION.SDK_INT. The data MIME type
 * and URI are the only fields set after construction.
 */
package unnamed;

import android.app.Notification;
import android.app.Person;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ChatMessageCompat {
    /**
     * Set after construction; fromBundles fills it only together with mDataUri.
     */
    public String mDataMimeType;
    public Uri mDataUri;
    public final Bundle mExtras;
    public final PersonInfo mPerson;
    public final CharSequence mText;
    public final long mTimestamp;

    public ChatMessageCompat(CharSequence charSequence, long timestamp, PersonInfo person) {
        // Each message owns its own extras Bundle, which fromBundles fills with putAll.
        this.mExtras = new Bundle();
        this.mText = charSequence;
        this.mTimestamp = timestamp;
        this.mPerson = person;
    }

    /**
     * Every list element must be a ChatMessageCompat or the cast throws ClassCastException. Output
     * index i matches input index i, so a two-message list yields a two-element array.
     */
    public static Bundle[] toBundles(ArrayList arrayList) {
        Bundle[] bundles = new Bundle[arrayList.size()];
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ChatMessageCompat chatMessageCompat = (ChatMessageCompat) arrayList.get(i);
            PersonInfo person = chatMessageCompat.mPerson;
            Bundle bundle = new Bundle();
            CharSequence charSequence = chatMessageCompat.mText;
            // A null text leaves out the key, and fromBundles then drops that message because it
            // requires text.
            if (charSequence != null) {
                bundle.putCharSequence("text", charSequence);
            }
            bundle.putLong("time", chatMessageCompat.mTimestamp);
            // The plain name goes under sender in both branches, so a reader that cannot decode
            // the richer form still recovers a name.
            if (person != null) {
                bundle.putCharSequence("sender", person.name);
                if (Build.VERSION.SDK_INT >= 28) {
                    bundle.putParcelable("sender_person", NotificationPersonHelper.toParcelable(PersonConverter.toPlatform(person)));
                } else {
                    bundle.putBundle("person", person.toBundle());
                }
            }
            String type = chatMessageCompat.mDataMimeType;
            if (type != null) {
                bundle.putString("type", type);
            }
            Uri uri = chatMessageCompat.mDataUri;
            if (uri != null) {
                bundle.putParcelable("uri", uri);
            }
            Bundle extras = chatMessageCompat.mExtras;
            if (extras != null) {
                bundle.putBundle("extras", extras);
            }
            bundles[i] = bundle;
        }
        return bundles;
    }

    /**
     * Only Bundle entries holding both text and time become messages, so the result can be shorter
     * than the input. Order is kept for the entries that survive.
     */
    public static ArrayList fromBundles(Parcelable[] parcelables) {
        ArrayList arrayList = new ArrayList(parcelables.length);
        for (int i = 0; i < parcelables.length; i++) {
            Parcelable parcelable = parcelables[i];
            if (parcelable instanceof Bundle) {
                Bundle bundle = (Bundle) parcelable;
                ChatMessageCompat chatMessageCompat = null;
                try {
                    if (bundle.containsKey("text") && bundle.containsKey("time")) {
                        PersonInfo person;
                        // A nested person bundle wins over a parceled Person, which wins over a
                        // bare sender name. With none of them the message has no sender.
                        if (bundle.containsKey("person")) {
                            person = PersonInfo.fromBundle(bundle.getBundle("person"));
                        } else if (bundle.containsKey("sender_person") && Build.VERSION.SDK_INT >= 28) {
                            // A parcel of another type fails this cast, and the catch below drops
                            // the whole message instead of failing the batch.
                            person = PersonConverter.fromPlatform((Person) bundle.getParcelable("sender_person"));
                        } else if (bundle.containsKey("sender")) {
                            CharSequence charSequence = bundle.getCharSequence("sender");
                            person = new PersonInfo();
                            person.name = charSequence;
                            person.icon = null;
                            person.uri = null;
                            person.key = null;
                            person.bot = false;
                            person.important = false;
                        } else {
                            person = null;
                        }
                        ChatMessageCompat message = new ChatMessageCompat(bundle.getCharSequence("text"), bundle.getLong("time"), person);
                        // Type and uri are restored only as a pair; a bundle with just one of them
                        // yields a message without data.
                        if (bundle.containsKey("type") && bundle.containsKey("uri")) {
                            String string = bundle.getString("type");
                            Uri uri = (Uri) bundle.getParcelable("uri");
                            message.mDataMimeType = string;
                            message.mDataUri = uri;
                        }
                        if (bundle.containsKey("extras")) {
                            message.mExtras.putAll(bundle.getBundle("extras"));
                        }
                        chatMessageCompat = message;
                    }
                } catch (ClassCastException ignored) {
                }
                if (chatMessageCompat != null) {
                    arrayList.add(chatMessageCompat);
                }
            }
        }
        return arrayList;
    }

    /**
     * On API 28 and later the full person is converted to a platform Person. Earlier platforms
     * only get the sender name, so icon, key and flags are lost.
     */
    public final Notification.MessagingStyle.Message toFrameworkMessage() {
        Notification.MessagingStyle.Message createMessage;
        CharSequence charSequence = this.mText;
        long timestamp = this.mTimestamp;
        PersonInfo person = this.mPerson;
        if (Build.VERSION.SDK_INT >= 28) {
            createMessage = NotificationPersonHelper.createMessage(charSequence, timestamp, person != null ? PersonConverter.toPlatform(person) : null);
        } else {
            createMessage = MessageCompatHelper.createMessage(charSequence, timestamp, person != null ? person.name : null);
        }
        String str = this.mDataMimeType;
        // Data is attached only when a MIME type is present; the URI is passed along even if it is
        // null.
        if (str != null) {
            MessageCompatHelper.setData(createMessage, str, this.mDataUri);
        }
        return createMessage;
    }
}

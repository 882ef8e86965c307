/*
 * Value key built from two node paths and a UUID. Equality covers all three fields with a matching
 * hash, while the text form shows only the first path.
 */
package unnamed;

import android.text.TextUtils;

import java.util.UUID;

public final class SessionKey {
    public final NodePath first;
    public final NodePath second;
    public final UUID uuid;

    public SessionKey(NodePath first, NodePath second, UUID uuid) {
        this.first = first;
        this.second = second;
        this.uuid = uuid;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SessionKey) {
            SessionKey msgArrowKey = (SessionKey) obj;
            if (this.first.equals(msgArrowKey.first) &&
                    this.second.equals(msgArrowKey.second) &&
                    this.uuid.equals(msgArrowKey.uuid)
            ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from the first hash XOR 1000003, then repeatedly multiplies by 1000003 and XORs
        // in the next field's hash. A final multiply follows the UUID.
        return ((((this.first.hashCode() ^ 1000003) * 1000003) ^ this.second.hashCode()) * 1000003 ^ this.uuid.hashCode()) * 1000003;
    }

    @Override
    public String toString() {
        // TextUtils.join iterates the first path, so each of its elements is joined with " -> ".
        // For elements a and b, the result is "a -> b".
        return TextUtils.join(" -> ", this.first);
    }
}

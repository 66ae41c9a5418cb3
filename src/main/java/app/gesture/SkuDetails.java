/*
 * Keeps a JSON string alongside its parsed JSONObject; the constructor throws JSONException when
 * the text does not parse. Equality, hash and string form use only the raw text, so JSON with the
 * same content but different spacing or key order is not equal.
 */
package app.gesture;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String json;
    public final JSONObject jsonObject;

    public SkuDetails(String jsonString) throws JSONException {
        this.json = jsonString;
        this.jsonObject = new JSONObject(this.json);
    }

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // An exact class check means an instance is never equal to a subclass instance, even with
        // identical text.
        if (object == null || SkuDetails.class != object.getClass()) {
            return false;
        }
        return TextUtils.equals(this.json, ((SkuDetails) object).json);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.json.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SkuDetails: ");
        sb.append(this.json);
        return sb.toString();
    }
}

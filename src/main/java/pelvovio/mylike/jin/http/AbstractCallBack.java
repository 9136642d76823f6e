/*
 * Converts the data a request delivers into the subclass's declared type by writing it to JSON
 * with Gson and reading it back as that type, and turns the "null" success-without-data marker
 * into null.
 */
package pelvovio.mylike.jin.http;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class AbstractCallBack<T> extends BaseCallback<T> {

    private Gson gson = new Gson();

    @Override
    public T parseNetworkResponse(T response) {
        if ("null".equals(response)) {
            return null;
        }

        // Only the direct superclass's type argument is read, so a subclass must extend this class
        // with a concrete type; otherwise the cast throws and onNext sends the exception to
        // onErrors.
        Type superClass = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) superClass).getActualTypeArguments()[0];
        String resp = gson.toJson(response);
        T o = gson.fromJson(resp,type);
        return o;
    }
}

// Stands in for the measurement SDK's component listener, copied by R8 into measurement.
package measurement;

import java.util.Map;

public interface AppEventListener {
    void onResult(Object result);

    Map getComponents();
}

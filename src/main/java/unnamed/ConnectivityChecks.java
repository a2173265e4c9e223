/*
 * Holds an ordered list of connectivity checks, either given by the caller or built from
 * ConnectivityDeps. The deps constructor creates five NetworkCheck instances plus data-saver and
 * VPN checks. It adds a ConnectivityManager-based check only on API 28 or later.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConnectivityChecks {
    public final List checks;

    public ConnectivityChecks(ArrayList arrayList) {
        // Wraps the caller's list in a read-only view, whereas the List constructor stores its
        // argument as given.
        this.checks = Collections.unmodifiableList(arrayList);
    }

    public ConnectivityChecks(ConnectivityDeps connectivityDeps) {
        // Calling getClass throws NullPointerException on null deps before any check is built.
        connectivityDeps.getClass();
        NetworkCheck networkCheck = new NetworkCheck(connectivityDeps.networkInfo, 0);
        NetworkCheck networkCheck2 = new NetworkCheck(connectivityDeps.linkInfo);
        NetworkCheck networkCheck3 = new NetworkCheck(connectivityDeps.powerState, 4);
        StateSource stateSource = connectivityDeps.stateSource;
        NetworkCheck networkCheck4 = new NetworkCheck(stateSource, 2);
        NetworkCheck networkCheck5 = new NetworkCheck(stateSource, 3);
        DataSaverCheck dataSaverCheck = new DataSaverCheck(stateSource);
        VpnCheck vpnCheck = new VpnCheck(stateSource);
        ConnectivityManagerCheck connectivityManagerCheck = null;
        if (Build.VERSION.SDK_INT >= 28) {
            Context context = connectivityDeps.context;
            String serviceName = ServiceNames.connectivity;
            context.getClass();
            Object systemService = context.getSystemService("connectivity");
            systemService.getClass();
            connectivityManagerCheck = new ConnectivityManagerCheck((ConnectivityManager) systemService);
        }
        // Below API 28 the last array element is null, so the array holds eight entries on every
        // API level.
        this.checks = ArrayUtils.asList(new ConnectivityCheck[]{networkCheck, networkCheck2, networkCheck3, networkCheck4, networkCheck5, dataSaverCheck, vpnCheck, connectivityManagerCheck});
    }

    public ConnectivityChecks(List list) {
        this.checks = list;
    }
}

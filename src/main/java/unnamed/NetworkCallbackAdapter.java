/*
 * Forwards Android network callbacks to one target object, and the int type decides both how the
 * target is cast and what each event does to it. The typed constructors fix the type for their own
 * target, while the generic constructor accepts any pairing. Each callback switches on the type,
 * and a type with no case there goes to the base NetworkCallback method. For example, type 5
 * reacts only to availability and loss, and type 4 only to capability changes and loss.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.Objects;

public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
    // Selects which kind of target the network events are forwarded to
    public final int type;
    /**
     * Each callback casts this to the class that its type case expects, so a type and target
     * mismatched through the generic constructor throw ClassCastException on the first event that
     * reaches that case.
     */
    public final Object target;

    public NetworkCallbackAdapter(CsiSettings csiSettings) {
        this.type = 5;
        Objects.requireNonNull(csiSettings);
        this.target = csiSettings;
    }

    /**
     * Serves the types that have no constructor of their own, such as 0, 2, 3, 4 and 8.
     */
    public NetworkCallbackAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public NetworkCallbackAdapter(RemoteFlagSetter remoteFlagSetter) {
        this.type = 6;
        Objects.requireNonNull(remoteFlagSetter);
        this.target = remoteFlagSetter;
    }

    public NetworkCallbackAdapter(StateSetter stateSetter) {
        this.type = 7;
        Objects.requireNonNull(stateSetter);
        this.target = stateSetter;
    }

    public NetworkCallbackAdapter(Task task) {
        this.type = 1;
        this.target = task;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onAvailable(Network network) {
        switch (type) {
            case 0:
                ((ServiceHolder) this.target).service.resume();
                return;
            case 3:
                // Type 3 does its work on the main thread: both availability and loss post the
                // same NetworkTask, with true or false.
                HandlerProvider.mainHandler().post(new NetworkTask(3, this, true));
                return;
            case 5:
                ((CsiSettings) this.target).connected.set(true);
                return;
            case 6:
                // The NETWORK_STATE_TRACKING setting is read on every event, so switching it off
                // stops forwarding without registering the callback again.
                if (((Boolean) zzba.zzc().a(ConfigKeys.NETWORK_STATE_TRACKING)).booleanValue()) {
                    ((RemoteFlagSetter) this.target).setNetworkAvailable(true);
                    return;
                }
                return;
            case 7:
                ((StateSetter) this.target).setAvailable(true);
                return;
            default:
                super.onAvailable(network);
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onBlockedStatusChanged(Network network, boolean blocked) {
        switch (type) {
            case 0:
                // Type 0 resumes the service only when the network becomes unblocked; becoming
                // blocked is ignored.
                if (!blocked) {
                    ((ServiceHolder) this.target).service.resume();
                }
                return;
            case 2:
                NetworkStateTracker tracker = (NetworkStateTracker) this.target;
                // Block changes on any network other than the active one are ignored.
                if (network.equals(tracker.connectivityManager.getActiveNetwork())) {
                    Logger3 logger = Logger3.get();
                    String tag = NetworkStateReader.TAG;
                    logger.getClass();
                    Object current = tracker.currentState;
                    // The cached state is reused if present and is read fresh otherwise; in the
                    // new state, only the blocked flag differs from it.
                    NetworkState state = (NetworkState) (current == null ? tracker.readState() : current);
                    synchronized (tracker.lock) {
                        // Comparing and storing the flag under the tracker lock means that
                        // repeated reports of the same status publish nothing.
                        if (tracker.blocked == blocked) {
                            return;
                        }
                        tracker.blocked = blocked;
                    }
                    tracker.setState(new NetworkState(state.connected, state.validated, state.metered, state.notRoaming, blocked));
                }
                return;
            default:
                super.onBlockedStatusChanged(network, blocked);
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (type) {
            case 1: {
                // These getClass calls throw NullPointerException on a null argument before the
                // task runs.
                network.getClass();
                networkCapabilities.getClass();
                Logger3 logger = Logger3.get();
                int tag = LogTags.TAG;
                logger.getClass();
                ((Task) this.target).invoke(NetworkEvents.CONNECTED);
                return;
            }
            case 2: {
                Logger3 logger = Logger3.get();
                String tag = NetworkStateReader.TAG;
                networkCapabilities.toString();
                logger.getClass();
                NetworkStateTracker tracker = (NetworkStateTracker) this.target;
                // Type 2 rebuilds the whole state from the connectivity manager and carries over
                // the tracker's last blocked flag.
                tracker.setState(NetworkStateReader.read(tracker.connectivityManager, tracker.blocked));
                return;
            }
            case 4:
                // Type 4 locks on the NetworkInfoCache class, so writes from all such adapters are
                // serialized, whereas type 8 locks only its own holder.
                synchronized (NetworkInfoCache.class) {
                    ((NetworkInfoCache) this.target).capabilities = networkCapabilities;
                    return;
                }
            case 8: {
                CapabilitiesHolder holder = (CapabilitiesHolder) this.target;
                synchronized (holder) {
                    holder.capabilities = networkCapabilities;
                    return;
                }
            }
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onLost(Network network) {
        switch (type) {
            case 1: {
                network.getClass();
                Logger3 logger = Logger3.get();
                int tag = LogTags.TAG;
                logger.getClass();
                ((Task) this.target).invoke(new NetworkUnavailable(7));
                return;
            }
            case 2: {
                Logger3 logger = Logger3.get();
                String tag = NetworkStateReader.TAG;
                logger.getClass();
                ((NetworkStateTracker) this.target).setState(new NetworkState(false, false, false, false, false));
                return;
            }
            case 3:
                HandlerProvider.mainHandler().post(new NetworkTask(3, this, false));
                return;
            case 4:
                synchronized (NetworkInfoCache.class) {
                    ((NetworkInfoCache) this.target).capabilities = null;
                }
                return;
            case 5:
                ((CsiSettings) this.target).connected.set(false);
                return;
            case 6:
                if (((Boolean) zzba.zzc().a(ConfigKeys.NETWORK_STATE_TRACKING)).booleanValue()) {
                    ((RemoteFlagSetter) this.target).setNetworkAvailable(false);
                    return;
                }
                return;
            case 7:
                ((StateSetter) this.target).setAvailable(false);
                return;
            case 8: {
                CapabilitiesHolder holder = (CapabilitiesHolder) this.target;
                synchronized (holder) {
                    holder.capabilities = null;
                }
                return;
            }
            default:
                super.onLost(network);
                return;
        }
    }
}

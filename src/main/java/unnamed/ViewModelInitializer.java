/*
 * Bundles several unrelated one-argument callbacks into one Lambda1. The mode, fixed at
 * construction, picks the branch that invoke runs and the types that target and the argument are
 * cast to. Modes 0 and 7 build view models from a gateway, 1 forwards to a filter, 2 describes a
 * three-part serializer, 3 updates an upgrade price, 4 stores a packed value, 5 vibrates and 6
 * releases a registry entry. Any other mode refreshes the wallpaper promo's visibility, and a
 * target of the wrong type for its mode fails with ClassCastException.
 */
package unnamed;

import android.os.VibrationEffect;

import com.k2.consolelauncher.core.domain.QuickSettingsGateway;
import com.k2.consolelauncher.core.domain.Vibrate;
import com.k2.consolelauncher.feature.home.domain.WallpaperPromoGateway;
import com.k2.consolelauncher.feature.home.presentation.TopStatusViewModel;
import com.k2.consolelauncher.feature.home.presentation.TopViewStateKt;
import com.k2.consolelauncher.feature.home.presentation.WallpaperPromoState;
import com.k2.consolelauncher.feature.home.presentation.WallpaperPromoViewModel;
import com.k2.consolelauncher.feature.home.presentation.promo.WallpaperPromoHostKt$WallpaperPromoHost$lambda$4$0$$inlined$onPauseOrDispose$1;
import com.k2.consolelauncher.settings.upgrade.data.Billing;
import com.k2.consolelauncher.settings.upgrade.domain.UpgradeViewModel;

public final class ViewModelInitializer implements Lambda1 {
    public final int mode;
    public final Object target;

    public ViewModelInitializer(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        boolean show = true;
        UnitValue unit = UnitValue.INSTANCE;
        // Each branch returns directly, so no mode falls through into another, and every value
        // outside 0 to 7 reaches the default branch.
        switch (mode) {
            case 0: {
                QuickSettingsGateway gateway = (QuickSettingsGateway) target;
                ViewStateKey topViewState = TopViewStateKt.localTopViewState;
                // Only the gateway comes from target; the remaining constructor arguments are the
                // same on every call.
                return new TopStatusViewModel(gateway, null, 2, null);
            }
            case 1: {
                FilterConfig config = (FilterConfig) target;
                // The argument goes unchanged to the config's filter, and its result is returned
                // as is.
                return config.filter.invoke(arg);
            }
            case 2: {
                TriplePartsSerializer serializer = (TriplePartsSerializer) target;
                DescriptorBuilder builder = (DescriptorBuilder) arg;
                // Elements are added in the order first, second, third, matching the serializer's
                // three parts.
                builder.addElement("first", serializer.first.getDescriptor());
                builder.addElement("second", serializer.second.getDescriptor());
                builder.addElement("third", serializer.third.getDescriptor());
                return unit;
            }
            case 3: {
                UpgradeViewModel model = (UpgradeViewModel) target;
                ProductInfo product = (ProductInfo) arg;
                // A null product leaves both the price text and the stored product untouched.
                if (product != null) {
                    Billing billing = model.billing;
                    // The price falls back to the empty string when billing, the purchase offer or
                    // its label is null.
                    String price = "";
                    if (billing != null) {
                        PurchaseOffer offer = product.purchaseOffer();
                        if (offer != null) {
                            String label = offer.priceLabel;
                            if (label != null) {
                                price = label;
                            }
                        }
                    }
                    model.priceText.setValue(price);
                    model.product = product;
                }
                return unit;
            }
            case 4:
                // keeps the lower 32 bits of the packed value
                ((int[]) target)[0] = (int) (((PackedSize) arg).packedValue & 0xffffffffL);
                return unit;
            case 5: {
                Vibrate vibrate = (Vibrate) target;
                VibrationEffect effect = (VibrationEffect) arg;
                vibrate.vibrator.vibrate(effect);
                return unit;
            }
            case 6: {
                // The entry is marked released even while references remain, so one with a
                // positive count stays in the registry flagged as released. A lookup that finds
                // nothing changes nothing.
                RefRegistry registry = ((RefCountedOwner) target).registry();
                RefEntry entry = (RefEntry) registry.entries.find(arg);
                if (entry != null) {
                    entry.released = true;
                    // drop the entry once nothing references it any more
                    if (entry.refCount <= 0) {
                        registry.remove(arg);
                    }
                }
                return unit;
            }
            case 7: {
                WallpaperPromoGateway gateway = (WallpaperPromoGateway) target;
                return new WallpaperPromoViewModel(gateway, null, 2, null);
            }
            default: {
                WallpaperPromoViewModel model = (WallpaperPromoViewModel) target;
                // The first call that finds no stored first-seen time records the current clock
                // value, so the waiting period starts from that call.
                long now = ((Number) model.clock.invoke()).longValue();
                WallpaperPromoGateway gateway = model.gateway;
                if (gateway.firstSeenTime() == 0L) {
                    gateway.setFirstSeenTime(now);
                }
                // hidden unless forced, or until three days (259200000 ms) have passed since first seen
                if (!gateway.isForced()
                        && (gateway.isDismissed()
                                || gateway.firstSeenTime() == 0L
                                || now - gateway.firstSeenTime() < 259200000L
                                || gateway.isSuppressed())) {
                    show = false;
                }
                MutableStateRef state = model.state;
                Object value;
                // The compare-and-set retries with a freshly read value until no other writer has
                // changed the state in between, so the copy is always built from the latest state.
                while (!state.compareAndSet(
                        value = state.getValue(),
                        WallpaperPromoState.copyDefault((WallpaperPromoState) value, show, null, 2))) {}
                return new WallpaperPromoHostKt$WallpaperPromoHost$lambda$4$0$$inlined$onPauseOrDispose$1();
            }
        }
    }
}

/*
 * Immutable record of a game's metadata: platform, per-language titles, icons, codes, regions,
 * ratings, media and header data. getTitle picks one display title from the titles map. equals,
 * hashCode and toString cover all nineteen fields in the same order. Only platform is null-checked
 * at construction. equals and hashCode dereference titles, regions, ratings, animatedIcon and
 * images directly, so those must be non-null, while the other reference fields may be null.
 */
package unnamed;

import callaza.GameImage;
import callaza.Language;
import callaza.Platform;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class GameInfo {

    /**
     * Must be non-null; compared with list equality, so element order matters in equals.
     */
    public final ArrayList animatedIcon;

    /**
     * May be null; compared with Objects.equals and hashed as 0 when null.
     */
    public final Extent banner;

    /**
     * Boxed and nullable; a null size equals only another null.
     */
    public final Long bootMovieSize;

    public final Long bootSoundSize;

    public final String cartHeaderJson;

    public final String gameId;

    public final String headerTitle;

    public final GameImage icon;

    /**
     * Must be non-null; as a Set, its equality ignores order.
     */
    public final Set images;

    public final Platform platform;

    /**
     * Must be non-null, because equals and hashCode call its methods directly.
     */
    public final Map ratings;

    /**
     * Must be non-null; compared as a set, so order does not matter.
     */
    public final Set regions;

    public final boolean regionFree;

    public final GameImage smallIcon;

    public final String makerCode;

    public final String productCode;

    /**
     * Keyed by Language with TitleInfo values, as getTitle reads them; must be non-null.
     */
    public final Map titles;

    public final String titleId;

    /**
     * Boxed, so it may be null; equals uses Objects.equals and hashCode adds 0 for null.
     */
    public final Integer version;

    public GameInfo(Platform platform, Map titles, GameImage icon, GameImage smallIcon, String titleId, String productCode, String gameId, String makerCode, Set regions, boolean regionFree, Map ratings, Extent banner, ArrayList animatedIcon, Set images, Long bootMovieSize, Long bootSoundSize, String headerTitle, Integer version, String cartHeaderJson) {
        // getClass forces a NullPointerException for a null platform; no other argument is
        // checked.
        platform.getClass();
        this.platform = platform;
        this.titles = titles;
        this.icon = icon;
        this.smallIcon = smallIcon;
        this.titleId = titleId;
        this.productCode = productCode;
        this.gameId = gameId;
        this.makerCode = makerCode;
        this.regions = regions;
        this.regionFree = regionFree;
        this.ratings = ratings;
        this.banner = banner;
        this.animatedIcon = animatedIcon;
        this.images = images;
        this.bootMovieSize = bootMovieSize;
        this.bootSoundSize = bootSoundSize;
        this.headerTitle = headerTitle;
        this.version = version;
        this.cartHeaderJson = cartHeaderJson;
    }

    // Prefers the English title, otherwise the entry with the lowest language.
    public final String getTitle() {
        // An English entry is used even when its name is blank, and then the result is null
        // without trying any other language.
        Language language = Language.English;
        Map map = this.titles;
        TitleInfo title = (TitleInfo) map.get(language);
        if (title == null) {
            // Linear scan for the entry whose key is smallest by Language.compareTo; an empty map
            // leaves entry null and the method returns null.
            Iterator iterator = ((Iterable) map.entrySet()).iterator();
            Map.Entry entry = null;
            if (iterator.hasNext()) {
                entry = (Map.Entry) iterator.next();
                if (iterator.hasNext()) {
                    Language language2 = (Language) entry.getKey();
                    do {
                        Map.Entry entry3 = (Map.Entry) iterator.next();
                        Language language3 = (Language) entry3.getKey();
                        if (language2.compareTo(language3) > 0) {
                            language2 = language3;
                            entry = entry3;
                        }
                    } while (iterator.hasNext());
                }
            }
            if (entry != null) {
                title = (TitleInfo) entry.getValue();
            } else {
                title = null;
            }
        }
        // Blank names give null, so callers get either a non-blank title or null. Example: with no
        // English entry and a single entry whose name is only spaces, the result is null.
        if (title != null) {
            String name = title.name;
            if (!name.isBlank()) {
                return name;
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal;
        // Platform is compared by identity and the remaining fields with equals or Objects.equals;
        // the first mismatch makes the result false and ends the checks.
        if (this == other) {
            equal = true;
        } else {
            if (other instanceof GameInfo) {
                GameInfo game_info = (GameInfo) other;
                // Platform and titles are checked first; a difference in either skips every later
                // comparison.
                if (this.platform == game_info.platform && this.titles.equals(game_info.titles)) {
                    if (!Objects.equals(this.icon, game_info.icon) || !Objects.equals(this.smallIcon, game_info.smallIcon)) {
                        equal = false;
                    } else if (!Objects.equals(this.titleId, game_info.titleId)) {
                        equal = false;
                    } else if (!Objects.equals(this.productCode, game_info.productCode)) {
                        equal = false;
                    } else if (!Objects.equals(this.gameId, game_info.gameId)) {
                        equal = false;
                    } else if (!Objects.equals(this.makerCode, game_info.makerCode)) {
                        equal = false;
                    } else if (this.regions.equals(game_info.regions) && this.regionFree == game_info.regionFree && this.ratings.equals(game_info.ratings) && Objects.equals(this.banner, game_info.banner) && this.animatedIcon.equals(game_info.animatedIcon) && this.images.equals(game_info.images) && Objects.equals(this.bootMovieSize, game_info.bootMovieSize) && Objects.equals(this.bootSoundSize, game_info.bootSoundSize) && Objects.equals(this.headerTitle, game_info.headerTitle) && Objects.equals(this.version, game_info.version) && Objects.equals(this.cartHeaderJson, game_info.cartHeaderJson)) {
                        equal = true;
                    } else {
                        equal = false;
                    }
                } else {
                    equal = false;
                }
            } else {
                equal = false;
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in equals order with the usual multiply-by-31 step, null fields adding
        // 0, so equal objects get equal hashes; platform needs no null guard because the
        // constructor rejects null.
        int result_2_first = platform.hashCode();
        int result_2 = (result_2_first * 31 + this.titles.hashCode()) * 31;
        GameImage database_icon = this.icon;
        int result_4 = (result_2 + (database_icon != null ? database_icon.hashCode() : 0)) * 31;
        GameImage database_small_icon = this.smallIcon;
        int result_5 = (result_4 + (database_small_icon != null ? database_small_icon.hashCode() : 0)) * 31;
        String title_id = this.titleId;
        int result_6 = (result_5 + (title_id != null ? title_id.hashCode() : 0)) * 31;
        String product_code = this.productCode;
        int result_7 = (result_6 + (product_code != null ? product_code.hashCode() : 0)) * 31;
        String game_id = this.gameId;
        int result_8 = (result_7 + (game_id != null ? game_id.hashCode() : 0)) * 31;
        String maker_code = this.makerCode;
        int result_9 = (result_8 + (maker_code != null ? maker_code.hashCode() : 0)) * 31;
        boolean region_free = this.regionFree;
        // The regions hash is added to result_9 in reversed operand order, which leaves the sum
        // unchanged, and Boolean.hashCode gives 1231 or 1237 for regionFree.
        int result_10 = ((((this.regions.hashCode() + result_9) * 31 + Boolean.hashCode(region_free)) * 31) + this.ratings.hashCode()) * 31;
        Extent database_banner = this.banner;
        int result_11 = (result_10 + (database_banner != null ? database_banner.hashCode() : 0)) * 31;
        ArrayList animated_icon = this.animatedIcon;
        int result_12 = (animated_icon.hashCode() + result_11) * 31;
        Set images = this.images;
        int result_13 = (images.hashCode() + result_12) * 31;
        Long boot_movie_size = this.bootMovieSize;
        int result_14 = (result_13 + (boot_movie_size != null ? boot_movie_size.hashCode() : 0)) * 31;
        Long boot_sound_size = this.bootSoundSize;
        int result_15 = (result_14 + (boot_sound_size != null ? boot_sound_size.hashCode() : 0)) * 31;
        String header_title = this.headerTitle;
        int result_16 = (result_15 + (header_title != null ? header_title.hashCode() : 0)) * 31;
        Integer version = this.version;
        int result_17 = (result_16 + (version != null ? version.hashCode() : 0)) * 31;
        String cart_header_json = this.cartHeaderJson;
        // The last field is added without a further multiply by 31.
        return result_17 + (cart_header_json != null ? cart_header_json.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every field as name=value pairs inside GameInfo(...), with null fields shown as
        // null.
        StringBuilder sb = new StringBuilder("GameInfo(platform=");
        sb.append(platform);
        sb.append(", titles=");
        sb.append(titles);
        sb.append(", icon=");
        sb.append(icon);
        sb.append(", smallIcon=");
        sb.append(smallIcon);
        sb.append(", titleId=");
        sb.append(titleId).append(", productCode=").append(productCode).append(", gameId=");
        sb.append(gameId).append(", makerCode=").append(makerCode).append(", regions=");
        sb.append(regions);
        sb.append(", regionFree=");
        sb.append(regionFree);
        sb.append(", ratings=");
        sb.append(ratings);
        sb.append(", banner=");
        sb.append(banner);
        sb.append(", animatedIcon=");
        sb.append(animatedIcon);
        sb.append(", images=");
        sb.append(images);
        sb.append(", bootMovieSize=");
        sb.append(bootMovieSize);
        sb.append(", bootSoundSize=");
        sb.append(bootSoundSize);
        sb.append(", headerTitle=");
        sb.append(headerTitle);
        sb.append(", version=");
        sb.append(version);
        sb.append(", cartHeaderJson=");
        return sb.append(cartHeaderJson).append(")").toString();
    }
}

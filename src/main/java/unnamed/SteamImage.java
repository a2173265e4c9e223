/*
 * Immutable image record holding id, score, style, URLs, tags, author, size, content flags, MIME
 * type, language and vote counts. The constructor gets a bit mask of which fields were present and
 * rejects input missing any required one. It fills tags and notes with defaults when they are
 * absent. getKind classifies the image by keywords in its URL, and equals, hashCode and toString
 * all cover every stored field.
 */
package unnamed;

import java.util.List;

@TargetType
public final class SteamImage {
    public static final ModelCompanion Companion = new ModelCompanion();
    /**
     * Per-field serializer slots in field order. Only index 5, the tags list, has a serializer,
     * created lazily in publication mode; all other slots are null.
     */
    public static final LazyValue[] childSerializers = {null, null, null, null, null, LazyFactory.lazy(LazyMode.PUBLICATION, new MetadataSupplier(17)), null, null, null, null, null, null, null, null, null, null, null, null};
    public final int imageId;
    public final int score;
    public final String style;
    public final String url;
    public final String thumb;
    public final List tags;
    public final ImageAuthor author;
    public final int width;
    public final int height;
    public final boolean nsfw;
    public final boolean humor;
    public final String notes;
    public final ImageMimeType mime;
    public final String language;
    public final boolean lock;
    public final boolean epilepsy;
    public final int upvotes;
    public final int downvotes;

    /**
     * seen holds one bit per field in declaration order, with bit 0 for imageId up to bit 17 for
     * downvotes.
     */
    public SteamImage(int seen, int imageId, int score, String style, String url, String thumb, List tags, ImageAuthor author, int width, int height, boolean nsfw, boolean humor, String notes, ImageMimeType mime, String language, boolean lock, boolean epilepsy, int upvotes, int downvotes) {
        // 0x3f7df (260063) is every bit from 0 to 17 except 5 (tags) and 11 (notes), and each of
        // those must be set, or the helper reports the missing fields. For example, seen = 0x3ffff
        // passes and keeps the given tags and notes.
        if (260063 != (seen & 0x3f7df)) {
            CertificateUtils.throwMissingFields(seen, 260063, SteamImageSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.imageId = imageId;
        this.score = score;
        this.style = style;
        this.url = url;
        this.thumb = thumb;
        // With bit 5 clear, tags defaults to the empty list and the tags argument is ignored.
        if ((seen & 0x20) == 0) {
            this.tags = EmptyList.INSTANCE;
        } else {
            this.tags = tags;
        }
        this.author = author;
        this.width = width;
        this.height = height;
        this.nsfw = nsfw;
        this.humor = humor;
        // With bit 11 clear, notes stays null whatever was passed.
        if ((seen & 0x800) == 0) {
            this.notes = null;
        } else {
            this.notes = notes;
        }
        this.mime = mime;
        this.language = language;
        this.lock = lock;
        this.epilepsy = epilepsy;
        this.upvotes = upvotes;
        this.downvotes = downvotes;
    }

    /**
     * Euclid's recursion. gcd(1920, 1080) goes to (1080, 840), then (840, 240), then (240, 120),
     * then (120, 0), and returns 120.
     */
    public static int gcd(int a, int b) {
        if (b == 0) {
            return a;
        }
        return gcd(b, a % b);
    }


    /**
     * Checks the URL for logo, then icon, then hero, and the first match wins. A URL containing
     * both logo and icon gives LOGO, and one containing none gives GRID.
     */
    public final ArtworkStyle getKind() {
        String url = this.url;
        if (StringSearch.contains(url, "logo", true)) {
            return ArtworkStyle.LOGO;
        }
        if (StringSearch.contains(url, "icon", true)) {
            return ArtworkStyle.ICON;
        }
        if (StringSearch.contains(url, "hero", true)) {
            return ArtworkStyle.HERO;
        }
        return ArtworkStyle.GRID;
    }

    /**
     * Every field takes part: mime is compared by reference, and strings, tags and author through
     * Intrinsics.areEqual.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SteamImage)) {
            return false;
        }
        SteamImage that = (SteamImage) other;
        if (this.imageId != that.imageId) {
            return false;
        }
        if (this.score != that.score) {
            return false;
        }
        if (!Intrinsics.areEqual(this.style, that.style)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumb, that.thumb)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tags, that.tags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author, that.author)) {
            return false;
        }
        if (this.width != that.width) {
            return false;
        }
        if (this.height != that.height) {
            return false;
        }
        if (this.nsfw != that.nsfw) {
            return false;
        }
        if (this.humor != that.humor) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notes, that.notes)) {
            return false;
        }
        if (this.mime != that.mime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.language, that.language)) {
            return false;
        }
        if (this.lock != that.lock) {
            return false;
        }
        if (this.epilepsy != that.epilepsy) {
            return false;
        }
        if (this.upvotes != that.upvotes) {
            return false;
        }
        return this.downvotes == that.downvotes;
    }

    /**
     * Folds fields in declaration order with multiplier 31. Notes adds 0 when null, but author and
     * mime are dereferenced directly, so both must be non-null here.
     */
    public final int hashCode() {
        int i = Integer.hashCode(this.imageId) * 31;
        int result = Animation2.mixList(Animation2.mixString(Animation2.mixString(Animation2.mixString(DataClassSupport.mixInt(this.score, i, 31), 31, this.style), 31, this.url), 31, this.thumb), 31, this.tags) + this.author.hashCode();
        int result2 = DataClassSupport.mixInt(this.width, result * 31, 31);
        int result3 = Animation2.mixBoolean(Animation2.mixBoolean(DataClassSupport.mixInt(this.height, result2, 31), 31, this.nsfw), 31, this.humor);
        String str = this.notes;
        return Integer.hashCode(this.downvotes) + DataClassSupport.mixInt(this.upvotes, Animation2.mixBoolean(Animation2.mixBoolean(Animation2.mixString((this.mime.hashCode() + (result3 + (str == null ? 0 : str.hashCode())) * 31) * 31, 31, this.language), 31, this.lock), 31, this.epilepsy), 31);
    }

    public final String toString() {
        // imageId is printed under the label id, and the other labels match the field names.
        StringBuilder sb = DataClassSupport.builderOf("SteamImage(id=", this.imageId, ", score=", this.score, ", style=");
        Animation2.appendFields(sb, this.style, ", url=", this.url, ", thumb=");
        sb.append(this.thumb);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", author=");
        sb.append(this.author);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", nsfw=");
        sb.append(this.nsfw);
        sb.append(", humor=");
        sb.append(this.humor);
        sb.append(", notes=");
        sb.append(this.notes);
        sb.append(", mime=");
        sb.append(this.mime);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", lock=");
        sb.append(this.lock);
        sb.append(", epilepsy=");
        sb.append(this.epilepsy);
        sb.append(", upvotes=");
        sb.append(this.upvotes);
        sb.append(", downvotes=");
        sb.append(this.downvotes);
        sb.append(")");
        return sb.toString();
    }


}

package callaza

/** The language of a title entry, in the order the native reader reports titles. */
enum class Language {
    Japanese,
    English,
    French,
    German,
    Italian,
    Spanish,
    Chinese,
    Korean,
}

/*
 * Immutable category record: title copies name, url and imageUrl copy slug, and query and tag copy
 * iconUrl.
 */
package model;

public final class Category {

    public final String id;
    public final String name;
    public final String slug;
    public final String iconUrl;
    public final String title, url, imageUrl, query, tag;

    public Category(String id, String name, String slug, String iconUrl) {
        this.id = id;
        this.name = name;
        this.slug = slug;
        this.iconUrl = iconUrl;
        this.title = name;
        this.url = this.imageUrl = slug;
        this.query = this.tag = iconUrl;
    }
}

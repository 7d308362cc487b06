package app.data;

import java.util.List;

public class CheatItem {
    public String title, subtitle, description;
    public boolean checked;
    public int count;
    public List options;

    public CheatItem() {

    }
    public CheatItem(String title, String subtitle, int count, String description) {
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
        this.description = description;
    }
}

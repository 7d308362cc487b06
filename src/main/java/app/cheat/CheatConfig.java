package app.cheat;

import app.data.CheatItem;

public class CheatConfig {
    private static final CheatItem moneyItem = new CheatItem("money", "", 0, "unlimited money");
    private static final CheatItem grassItem = new CheatItem("grass0", "", 0, "unlimited grass");
    private static final CheatItem rock0Item = new CheatItem("rock0", "", 0, "unlimited rock 0");
    private static final CheatItem rock1Item =  new CheatItem("rock1", "", 0, "unlimited rock 1");
    private static final CheatItem rock2Item =  new CheatItem("rock2", "", 0, "unlimited rock 2");
    private static final CheatItem rock3Item =  new CheatItem("rock3", "", 0, "unlimited rock 3");
    private static final CheatItem rock4Item = new CheatItem("rock4", "曜红金木无限", 0, "unlimited rock 4");
    private static final CheatItem rock5Item =  new CheatItem("rock5", "凝灵软石无限", 0, "unlimited rock 5");
    private static final CheatItem rock6Item =  new CheatItem("rock6", "乱纹苍玉无限", 0, "unlimited rock 6");
    private static final CheatItem rock7Item =  new CheatItem("rock7", "九棱玄晶无限", 0, "unlimited rock 7");
    private static final CheatItem speedUpItem =  new CheatItem("speedUp", "", 0, "speedUp");
    private static final CheatItem gongdeItem =  new CheatItem("gongde", "", 0, "force upgrade");

    public static final CheatItem[] cheats = new CheatItem[] {
            moneyItem, grassItem, rock0Item, rock1Item, rock2Item, rock3Item, rock4Item, rock5Item, rock6Item, rock7Item, speedUpItem, gongdeItem
    };
}

package unnamed;

import net.sourceforge.floggy.persistence.Persistable;

/**
 * The saved progress, kept by Floggy in the phone's record store: wins, unlocked jets, best
 * score, level reached, coins and each jet's upgrade level. A new Record holds a first game's
 * values.
 */
public class Record implements Persistable {

    public int wscr;
    /**
     * One entry per jet, three in all; only jet 1 starts unlocked.
     */
    public boolean[] isunlock = {true, false, false};
    public int scoreView;
    public int lv = 1;
    public int coin;
    /**
     * Every jet starts at upgrade level 1, UpgradeData's base stats.
     */
    public int[] shiplv = {1, 1, 1};

    public Record() {
    }
}

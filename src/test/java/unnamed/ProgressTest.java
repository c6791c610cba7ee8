/*
 * Checks saved progress and the upgrade tables. A Record stored through floggy's
 * PersistableManager must come back with all six fields. UpgradeData must give each of the three
 * jets its level-1 speed, attack and defense, and keep levels 2 to 1000 within bounds at a rising
 * cost.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.sourceforge.floggy.persistence.ObjectSet;
import net.sourceforge.floggy.persistence.PersistableManager;

import org.junit.BeforeClass;
import org.junit.Test;

public class ProgressTest {

    @BeforeClass
    public static void phone() {
        // The record store used by PersistableManager runs on the emulated phone, so the emulator
        // is started once before any test.
        Emulator.start();
    }

    @Test
    public void aSavedRecordIsFoundAgainWithEveryField() throws Exception {
        PersistableManager manager = PersistableManager.getInstance();
        // Clearing the store first makes the find below return exactly the one Record saved here.
        manager.deleteAll(Record.class);
        Record saved = new Record();
        saved.wscr = 3;
        saved.isunlock = new boolean[] {true, false, true};
        saved.scoreView = 123456;
        saved.lv = 6;
        saved.coin = 7890;
        saved.shiplv = new int[] {2, 5, 1};
        manager.save(saved);

        // With no filter and no comparator, find returns every stored Record.
        ObjectSet found = manager.find(Record.class, null, null);
        assertEquals(1, found.size());
        Record back = (Record) found.get(0);
        assertEquals(3, back.wscr);
        assertArrayEquals(new boolean[] {true, false, true}, back.isunlock);
        assertEquals(123456, back.scoreView);
        assertEquals(6, back.lv);
        assertEquals(7890, back.coin);
        assertArrayEquals(new int[] {2, 5, 1}, back.shiplv);
    }

    @Test
    public void eachJetStartsWithItsLevel1Stats() {
        // Each row is one jet, from jet 1 to jet 3, as speed, attack, defense: jet 2 at level 1
        // has 5, 4, 3.
        int[][] speedAttackDefense = {{4, 4, 0}, {5, 4, 3}, {5, 5, 4}};
        UpgradeData data = new UpgradeData(3, 9);
        for (int jet = 1; jet <= 3; jet++) {
            // getStatsInformation sets the values that the getters then return, so one object
            // serves all three jets.
            data.getStatsInformation(jet, 1);
            int[] stats = {data.getSpeed(), data.getAttack(), data.getdefense()};
            assertArrayEquals("jet " + jet, speedAttackDefense[jet - 1], stats);
        }
    }

    @Test
    public void everyLevelKeepsAttackAbove3DefenseBelow10AndCostsMore() {
        for (int jet = 1; jet <= 3; jet++) {
            UpgradeData data = new UpgradeData(jet, 1);
            int cost = data.getPoint();
            // Each level is compared with the one before it, starting from the cost that the
            // constructor gives, so the cost must rise strictly at every step up to 1000.
            for (int level = 2; level <= 1000; level++) {
                data.getStatsInformation(jet, level);
                String at = "jet " + jet + " level " + level;
                assertTrue(at, data.getAttack() > 3 && data.getdefense() < 10);
                assertTrue(at, data.getPoint() > cost);
                cost = data.getPoint();
            }
        }
    }
}

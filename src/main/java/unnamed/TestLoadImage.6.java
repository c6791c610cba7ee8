package unnamed;
import java.util.Random;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class TestLoadImage extends Screen {

    private CounterFlight counterFlight;
    private int spawnTimer;
    public int countBulletEnemy = 0;

    public int countEnemyPesawat = 0;
    private BitmapFont font;
    public static int HEIGHT;
    public BossSprite sBEnemy2;

    public Bullet[] peluru;

    public Bullet[] pelor;
    public Bullet[] pelor2;
    public Bullet[] pelor3;
    public Bullet[] pelor4;
    public Bullet[] pelor5;
    public Bullet[] pelor6;
    public Bullet[] pelor7;
    public Bullet[] pelor8;

    public Bullet[] bulRight;
    public Bullet[] bulLeft;
    public Bullet[] bulLaser;
    public int NUM_BULLET_ENEMY;
    public Enemy[] enemy2;
    public Enemy[] enemy3;

    public Enemy enemy;

    public int randomInt;
    public Random rand;

    public int yPos;
    public int yPos2;
    public int yPos3;


    public Ship ship;
    private Image backgroundImage;
    private int[] kamiKazeXPositions;
    private int[] kamiKaze2XPositions;
    private int spawnCount;
    private Image extraImage;
    private Sprite targetSprite;

    /**
     * Advances the single enemy by one frame. It tests collisions with the player's active bullets
     * and the ship, respawns the enemy at the top after it leaves the screen, and moves its pelor
     * and pelor2 bullets.
     */
    private void updateEnemy1() {
        enemy.update();
        enemy.advanced();
        checkEnemyCollision(enemy, targetSprite);

        countBulletEnemy++;
        // countBulletEnemy cycles through 0 .. NUM_BULLET_ENEMY-1 and is used as the bullet slot
        // index for shooting. For example, with NUM_BULLET_ENEMY 5 it runs 0, 1, 2, 3, 4, 0. Each
        // update method advances it once, so calling several methods in one frame advances it
        // several times.
        if (countBulletEnemy > NUM_BULLET_ENEMY - 1) {
            countBulletEnemy = 0;
        }

        // Case 1 and case 2 test only peluru. Case 3 adds the side streams bulLeft and bulRight.
        // Case 4 tests only bulLaser. Any other stateFire value skips bullet collision entirely.
        switch(Ship.stateFire) {
            case(1):
                for (int c = 0; c < peluru.length; c++) {
                    if (peluru[c].isAppear()) {
                        checkEnemyCollision(enemy, peluru[c]);
                    }
                }
                break;
            case(2):
                for (int c = 0; c < peluru.length; c++) {
                    if (peluru[c].isAppear()) {
                        checkEnemyCollision(enemy, peluru[c]);
                    }
                }
                break;
            case(3):
                for (int c = 0; c < peluru.length; c++) {
                    if (peluru[c].isAppear()) {
                        checkEnemyCollision(enemy, peluru[c]);
                    }
                }
                for(int d=0; d<bulLeft.length; d++){
                    if(bulLeft[d].isAppear()){
                        checkEnemyCollision(enemy, bulLeft[d]);
                    }
                }
                for(int e=0; e<bulRight.length; e++){
                    if(bulRight[e].isAppear()){
                        checkEnemyCollision(enemy, bulRight[e]);
                    }
                }
                break;
            case (4):
                for(int f =0; f<bulLaser.length; f++){
                    if(bulLaser[f].isAppear()){
                        checkEnemyCollision(enemy, bulLaser[f]);
                    }
                }
        }
        // After the enemy leaves the bottom edge, it respawns above the screen with full health,
        // unless the boss is showing. In that case it is only hidden and keeps falling past
        // HEIGHT.
        if (enemy.getY() > HEIGHT) {
            if(!(sBEnemy2.showBoss)) {
                yPos = -50;
                enemy.setPositiongEnemy1(100, yPos);
                enemy.setVisible(true);
                enemy.health = 6;
                countEnemyPesawat++;
                randomInt = rand.nextInt(5);
            }else{
                enemy.setVisible(false);
            }
        }
        if (!(ship.die)) {
            checkBodyCollision(enemy, ship);
        }
        if (!(sBEnemy2.showBoss)) {
            if (enemy.isVisible() && !(enemy.hit)) {
                enemy.shotClockEnemy1--;
                enemy.shootBulletEnemyBaredHijau(countBulletEnemy, 0, 15, 60);
            }
            // Enemy bullets are always advanced, even when the enemy is invisible or hit, so shots
            // already in flight keep moving.
            for (int g2 = 0; g2 < pelor.length; g2++) {
                pelor[g2].advanceBulletBaredHijau1();
                if (!(ship.die)) {
                    checkBulletHit(ship, pelor[g2]);
                }
            }
            for(int e=0; e <pelor2.length; e++){
                pelor2[e].advanceBulletBaredHijau1();
                if(!(ship.die)){
                    checkBulletHit(ship, pelor2[e]);
                }
            }
        }else{
            // While the boss is shown, this loop indexes pelor2 with pelor's bounds, so pelor2
            // must not be shorter than pelor.
            for(int z=0; z<pelor.length; z++){
                pelor[z].setVisible(false);
                pelor2[z].setVisible(false);
            }
        }
    }

/**
 * Advances the two-ship wave in enemy2 by one frame. Preconditions: enemy2 has at least two
 * elements, and pelor2, pelor3 and pelor4 are at least as long as pelor, since the hide loop
 * indexes all four with pelor's index.
 */
private void updateEnemy2Group(){

    countBulletEnemy++;
    if(countBulletEnemy>NUM_BULLET_ENEMY-1){ //this is for bullet
        countBulletEnemy=0;
    }
    for(int i2=0;i2<enemy2.length;i2++){
        checkEnemyCollision(enemy2[i2],targetSprite);
        enemy2[i2].advanced2();
        switch(Ship.stateFire){
            case(1):
                for(int k=0;k<peluru.length;k++){
                    if(peluru[k].isAppear()){
                        checkEnemyCollision(enemy2[i2],peluru[k]);
                    }
                }
                break;
            case(2):
                for(int m=0;m<peluru.length;m++){
                    if(peluru[m].isAppear()){
                        checkEnemyCollision(enemy2[i2],peluru[m]);
                    }
                }
                break;
            case(3):    //triple fire
                for(int o=0;o<peluru.length;o++){
                    if(peluru[o].isAppear()){
                        checkEnemyCollision(enemy2[i2],peluru[o]);
                    }
                }
                for(int f=0;f<bulLeft.length;f++){
                    if(bulLeft[f].isAppear()){
                        checkEnemyCollision(enemy2[i2],bulLeft[f]);
                    }
                }
                for(int f=0; f<bulRight.length;f++){
                    if(bulRight[f].isAppear()){
                        checkEnemyCollision(enemy2[i2], bulRight[f]);
                    }
                }
                break;
            case(4):    //laser
                for(int f=0; f<bulLaser.length;f++){
                    if(bulLaser[f].isAppear()){
                        checkEnemyCollision(enemy2[i2], bulLaser[f]);
                    }
                }
                break;
        }if(!(ship.die)){
            checkBodyCollision(enemy2[i2],ship);
        }
    }
    // The wrap is triggered by enemy2[1], the ship spawned highest (y = -170 against -110 for ship
    // 0). Index 1 is therefore the last one to pass the bottom edge.
    if(enemy2[1].getY()>HEIGHT){
        if(!(sBEnemy2.showBoss)) {
            yPos2 = -50;
            for (int h = 0; h < enemy2.length; h++) {
                // Each ship sits 60 px above the previous one. Starting from -50, ship 0 is placed
                // at y = -110 and ship 1 at y = -170.
                yPos2 -= 60;
                enemy2[h].setPositiongEnemy2(50, yPos2);
                enemy2[h].setFrame(0);
                enemy2[h].setVisible(true);
                enemy2[h].health = 6;
                countEnemyPesawat++;
            }
        }else{
            for(int n1=0; n1<enemy2.length; n1++){
                enemy2[n1].setVisible(false);
            }
        }
            // randomInt is redrawn in the range 0..4 on every wrap, even when the boss is shown
            // and the wave stays hidden.
            randomInt = rand.nextInt(5);
    }
    // enemy2 bullets are fired and moved only after enemy2[0] has moved right of x = 50, its spawn
    // x. Before that, and while the boss is shown, all four bullet pools are hidden.
    if(enemy2[0].getX()>50&&!(sBEnemy2.showBoss)) {
            if (enemy2[0].isVisible() && !(enemy2[0].hit)) {
                enemy2[0].shotClockEnemy1--;
                enemy2[0].shootBulletEnemyBaredHijau(countBulletEnemy, 0, 8, 60);
            }
            if (enemy2[1].isVisible() && !(enemy2[1].hit)) {
                enemy2[1].shotClockEnemy2--;
                enemy2[1].shootBulletEnemy2(countBulletEnemy,0,8,60);
            }

            for (int v = 0; v < pelor.length; v++) {
                pelor[v].advanceBulletBaredHijau1();
                if(pelor[v].getY()>HEIGHT){
                    pelor[v].setVisible(false);
                }
                if (!(ship.die)) {
                    checkBulletHit(ship, pelor[v]);
                }
            }
            for (int z = 0; z < pelor2.length; z++) {
                pelor2[z].advanceBulletBaredHijau1();
                if(pelor2[z].getY()>HEIGHT){
                    pelor2[z].setVisible(false);
                }
                if (!(ship.die)) {
                    checkBulletHit(ship, pelor2[z]);
                }
            }
            for(int b=0; b<pelor3.length; b++){
                pelor3[b].advanceBulletEnemy2();
                if(pelor3[b].getY()>HEIGHT){
                    pelor3[b].setVisible(false);
                }
                if(!(ship.die)) {
                    checkBulletHit(ship, pelor3[b]);
                }
            }
            for(int c = 0; c < pelor4.length; c++) {
                pelor4[c].advanceBulletEnemy2();
                if(pelor4[c].getY()>HEIGHT){
                    pelor4[c].setVisible(false);
                }
                if(!(ship.die)) {
                    checkBulletHit(ship, pelor4[c]);
                }
            }
    }else{
            for(int n1=0; n1<pelor.length; n1++){
                pelor[n1].setVisible(false);
                pelor2[n1].setVisible(false);
                pelor3[n1].setVisible(false);
                pelor4[n1].setVisible(false);
            }
    }
}

/**
 * Mirror of updateEnemy2Group for the right-hand column at x = 150. enemy3 needs at least two
 * elements, and pelor2 through pelor4 must be at least as long as pelor.
 */
private void updateEnemy3Group(){
    countBulletEnemy++;
    if(countBulletEnemy>NUM_BULLET_ENEMY-1){ //this is for bullet
        countBulletEnemy=0;
    }
    for(int i=0;i<enemy3.length;i++){
        checkEnemyCollision(enemy3[i],targetSprite);
        enemy3[i].advanced3();
        switch(Ship.stateFire){
            case(1):
                for(int k=0;k<peluru.length;k++){
                    if(peluru[k].isAppear()){
                        checkEnemyCollision(enemy3[i],peluru[k]);
                    }
                }
                break;
            case(2):
                for(int m=0;m<peluru.length;m++){
                    if(peluru[m].isAppear()){
                        checkEnemyCollision(enemy3[i],peluru[m]);
                    }
                }
                break;
            case(3):    //triple fire
                for(int o=0;o<peluru.length;o++){
                    if(peluru[o].isAppear()){
                        checkEnemyCollision(enemy3[i],peluru[o]);
                    }
                }
                for(int f=0;f<bulLeft.length;f++){
                    if(bulLeft[f].isAppear()){
                        checkEnemyCollision(enemy3[i],bulLeft[f]);
                    }
                }
                for(int f=0; f<bulRight.length;f++){
                    if(bulRight[f].isAppear()){
                        checkEnemyCollision(enemy3[i], bulRight[f]);
                    }
                }
                break;
            case(4):    //laser
                for(int f=0; f<bulLaser.length;f++){
                    if(bulLaser[f].isAppear()){
                        checkEnemyCollision(enemy3[i], bulLaser[f]);
                    }
                }
                break;
        }if(!(ship.die)){
            checkBodyCollision(enemy3[i],ship);
        }
    }
    // Unlike the enemy2 wrap, this one ignores showBoss, so enemy3 respawns even while the boss is
    // present. countEnemyPesawat also grows by one per wave here, against one per ship for enemy2.
    if(enemy3[1].getY()>HEIGHT){
        yPos3 = -50;
        for (int h = 0; h < enemy3.length; h++) {
            yPos3 -= 60;
            enemy3[h].setPositiongEnemy2(150, yPos3);
            enemy3[h].setFrame(0);
            enemy3[h].setVisible(true);
            enemy3[h].health = 6;
        }
        countEnemyPesawat++;
        randomInt = rand.nextInt(5);
    }
    // enemy3 spawns at x = 150, so it shoots only after it has drifted left of its spawn column.
    // This method has no showBoss check on firing.
    if(enemy3[0].getX()<150) {
        if (enemy3[0].isVisible() && !(enemy3[0].hit)) {
            enemy3[0].shotClockEnemy1--;
            enemy3[0].shootBulletEnemyBaredHijau(countBulletEnemy, 0, 8, 60);
        }
        if (enemy3[1].isVisible() && !(enemy3[1].hit)) {
            // The order differs from enemy2: this shot is fired before shotClockEnemy2 is
            // decremented, so the shot sees the counter value from before this frame's decrement.
            enemy3[1].shootBulletEnemy2(countBulletEnemy,0,8,60);
            enemy3[1].shotClockEnemy2--;
        }

        for (int v = 0; v < pelor.length; v++) {
            pelor[v].advanceBulletBaredHijau1();
            if(pelor[v].getY()>HEIGHT){
                pelor[v].setVisible(false);
            }
            if (!(ship.die)) {
                checkBulletHit(ship, pelor[v]);
            }
        }
        for (int z = 0; z < pelor2.length; z++) {
            pelor2[z].advanceBulletBaredHijau1();
            if(pelor2[z].getY()>HEIGHT){
                pelor2[z].setVisible(false);
            }
            if (!(ship.die)) {
                checkBulletHit(ship, pelor2[z]);
            }
        }
        for(int b=0; b<pelor3.length; b++){
            pelor3[b].advanceBulletEnemy2();
            if(pelor3[b].getY()>HEIGHT){
                pelor3[b].setVisible(false);
            }
            if(!(ship.die)) {
                checkBulletHit(ship, pelor3[b]);
            }
        }
        for(int c = 0; c < pelor4.length; c++) {
            pelor4[c].advanceBulletEnemy2();
            if(pelor4[c].getY()>HEIGHT){
                pelor4[c].setVisible(false);
            }
            if(!(ship.die)) {
                checkBulletHit(ship, pelor4[c]);
            }
        }
    }else{
        for(int n2=0; n2<pelor.length; n2++){
            pelor[n2].setVisible(false);
            pelor2[n2].setVisible(false);
            pelor3[n2].setVisible(false);
            pelor4[n2].setVisible(false);
        }
    }
}

/**
 * Drives both waves together for one frame. Each loop index touches enemy2[i] and enemy3[i], so
 * enemy2 must be at least as long as enemy3, and both need at least two elements. pelor2 through
 * pelor8 must each be at least as long as pelor.
 */
private void updateAllEnemyGroups(){
        countBulletEnemy++;
        if(countBulletEnemy>NUM_BULLET_ENEMY-1){ //this is for bullet
            countBulletEnemy=0;
        }
        for(int i=0;i<enemy3.length;i++){
            checkEnemyCollision(enemy3[i],targetSprite);
            checkEnemyCollision(enemy2[i],targetSprite);
            enemy3[i].advanced3();
            // enemy2 stays still until enemy3[0] has passed HEIGHT - 220, so the left wave enters
            // later than the right one. For example, with HEIGHT 320 enemy2 starts moving once
            // enemy3[0] is below y = 100.
            if(enemy3[0].getY()>HEIGHT-220){
                enemy2[i].advanced2();
            }
            switch(Ship.stateFire){
                case(1):
                    for(int k=0;k<peluru.length;k++){
                        if(peluru[k].isAppear()){
                            checkEnemyCollision(enemy3[i],peluru[k]);
                            checkEnemyCollision(enemy2[i],peluru[k]);
                        }
                    }
                    break;
                case(2):
                    for(int m=0;m<peluru.length;m++){
                        if(peluru[m].isAppear()){
                            checkEnemyCollision(enemy3[i],peluru[m]);
                            checkEnemyCollision(enemy2[i],peluru[m]);
                        }
                    }
                    break;
                case(3):    //triple fire
                    for(int o=0;o<peluru.length;o++){
                        if(peluru[o].isAppear()){
                            checkEnemyCollision(enemy3[i],peluru[o]);
                            checkEnemyCollision(enemy2[i],peluru[o]);
                        }
                    }
                    for(int f=0;f<bulLeft.length;f++){
                        if(bulLeft[f].isAppear()){
                            checkEnemyCollision(enemy3[i],bulLeft[f]);
                            checkEnemyCollision(enemy2[i],bulLeft[f]);
                        }
                    }
                    for(int f=0; f<bulRight.length;f++){
                        if(bulRight[f].isAppear()){
                            checkEnemyCollision(enemy3[i], bulRight[f]);
                            checkEnemyCollision(enemy2[i], bulRight[f]);
                        }
                    }
                    break;
                case(4):    //laser
                    for(int f=0; f<bulLaser.length;f++){
                        if(bulLaser[f].isAppear()){
                            checkEnemyCollision(enemy3[i], bulLaser[f]);
                            checkEnemyCollision(enemy2[i], bulLaser[f]);
                        }
                    }
                    break;
            }if(!(ship.die)){
                checkBodyCollision(enemy3[i],ship);
                checkBodyCollision(enemy2[i],ship);
            }
        }
        if(enemy2[1].getY()>HEIGHT){
            if(!(sBEnemy2.showBoss)) {
                yPos2 = -40;
                yPos3 = -40;
                for (int h = 0; h < enemy2.length; h++) {
                    // Multiplying the base by h + 1 spaces the ships 40 px apart above the top
                    // edge. With yPos2 = -40, ship 0 starts at y = -40 and ship 1 at y = -80.
                    enemy2[h].setPositiongEnemy2(50, yPos2 * (h + 1));
                    enemy2[h].setFrame(0);
                    enemy2[h].setVisible(true);
                    enemy2[h].health = 6;
                    // This resets hit on index 1 on every pass of the loop, not on index h. With
                    // more than two ships, the others keep their old hit flag.
                    enemy2[1].hit = false;
                    enemy3[h].setPositiongEnemy2(150, yPos3 * (h + 1));
                    enemy3[h].setFrame(0);
                    enemy3[h].setVisible(true);
                    enemy3[h].health = 6;
                    enemy3[1].hit = false;
                }
            }else{
                for(int l1=0; l1<enemy2.length; l1++){
                    enemy2[l1].setVisible(false);
                    enemy3[l1].setVisible(false);
                }
            }
            // Runs on every wrap, including when the boss is showing and the wave stays hidden.
            randomInt = rand.nextInt(5);
        }
        // Bullets fire and move only while enemy3[0] is left of x = 150 and the boss is not shown.
        // In any other frame, every bullet in pelor through pelor8 is hidden instead of advanced.
        if(enemy3[0].getX()<150&&!(sBEnemy2.showBoss)) {    //artinya Boss belum keluar
            if (enemy2[0].isVisible() && !(enemy2[0].hit)) {
                enemy2[0].shotClockEnemy1--;
                enemy2[0].shootBulletEnemyBaredHijau(countBulletEnemy, 0, 8, 60);
            }
            if (enemy2[1].isVisible() && !(enemy2[1].hit)) {
                enemy2[1].shotClockEnemy2--;
                enemy2[1].shootBulletEnemy2(countBulletEnemy,0,8,60);
            }
            if (enemy3[0].isVisible() && !(enemy3[0].hit)) {
                enemy3[0].shotClockSpread--;
                enemy3[0].shootBulletSpread(countBulletEnemy, 0, 8, 60);
            }
            if (enemy3[1].isVisible() && !(enemy3[1].hit)) {
                enemy3[1].shotClockSpread2--;
                enemy3[1].shootBulletSpread2(countBulletEnemy,0,8,60);
            }

            for (int v = 0; v < pelor.length; v++) {
                pelor[v].advanceBulletBaredHijau1();
                if(pelor[v].getY()>HEIGHT){
                    pelor[v].setVisible(false);
                }
                for(int j1=0; j1<enemy2.length; j1++){
                    if(enemy2[j1].isVisible()&&!(enemy2[j1].hit)&&!(ship.die)) {
                        // This check sits inside the loop over enemy2, so one bullet is tested
                        // once for each live enemy2 ship. With two live ships, checkBulletHit runs
                        // twice for the same bullet in the same frame. With none live, the bullet
                        // is never tested against the ship.
                        checkBulletHit(ship, pelor[v]);
                    }
                }
            }
            for (int z = 0; z < pelor2.length; z++) {
                pelor2[z].advanceBulletBaredHijau1();
                if(pelor2[z].getY()>HEIGHT){
                    pelor2[z].setVisible(false);
                }
                if (!(ship.die)) {
                    checkBulletHit(ship, pelor2[z]);
                }
            }
            for(int b=0; b<pelor3.length; b++){
                pelor3[b].advanceBulletEnemy2();
                if(pelor3[b].getY()>HEIGHT){
                    pelor3[b].setVisible(false);
                }
                if(!(ship.die)) {
                    checkBulletHit(ship, pelor3[b]);
                }
            }
            for(int c = 0; c < pelor4.length; c++) {
                pelor4[c].advanceBulletEnemy2();
                if(pelor4[c].getY()>HEIGHT){
                    pelor4[c].setVisible(false);
                }
                if(!(ship.die)) {
                    checkBulletHit(ship, pelor4[c]);
                }
            }
            for(int r1 = 0; r1 < pelor5.length; r1++){
                pelor5[r1].advanceBulletEnemy2();
                if(pelor5[r1].getY()>HEIGHT){
                    pelor5[r1].setVisible(false);
                }
                if(!(ship.die)){
                    checkBulletHit(ship, pelor5[r1]);

                }
            }
            for(int r2 = 0; r2 < pelor6.length; r2++){
                pelor6[r2].advanceBulletEnemy2();
                if(pelor6[r2].getY()>HEIGHT){
                    pelor6[r2].setVisible(false);
                }
                for(int j2=0; j2<enemy3.length; j2++) {
                    // Same pattern as pelor above: pelor6 bullets are tested once for each live
                    // enemy3 ship, and not at all once every enemy3 ship is gone or hit.
                    if (enemy3[j2].isVisible() && !(enemy3[j2].hit) && !(ship.die)) {
                        checkBulletHit(ship, pelor6[r2]);
                    }
                }
            }
            for(int r3 = 0; r3 < pelor7.length; r3++){
                pelor7[r3].advanceBulletEnemy2();
                if(pelor7[r3].getY()>HEIGHT){
                    pelor7[r3].setVisible(false);
                }
                if(!(ship.die)) {
                    checkBulletHit(ship, pelor7[r3]);
                }
            }
            for(int r4=0; r4<pelor8.length; r4++){
                pelor8[r4].advanceBulletEnemy2();
                if(pelor8[r4].getY()>HEIGHT){
                    pelor8[r4].setVisible(false);
                }
                if(!(ship.die)) {
                    checkBulletHit(ship, pelor8[r4]);
                }
            }
        }else{
            for(int f = 0; f < pelor.length; f++){
            pelor[f].setVisible(false);
            pelor2[f].setVisible(false);
            pelor3[f].setVisible(false);
            pelor4[f].setVisible(false);
            pelor5[f].setVisible(false);
            pelor6[f].setVisible(false);
            pelor7[f].setVisible(false);
            pelor8[f].setVisible(false);
            }
        }
    }

}

package unnamed;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Player;

import net.sourceforge.floggy.persistence.FloggyException;
import net.sourceforge.floggy.persistence.PersistableManager;

/**
 * Gameplay screen that applies turret damage, hits on the ship, and the boss phases for levels 1
 * to 6.
 */
public class Ingame extends Screen {

    private CounterFlight counterFlight;
    private int bossLife;
    /**
     * Ship bar value, starting at 64. Each bullet hit takes 30-DEF off it and each collision takes
     * 10-DEF.
     */
    public int countBos=0, xBar=64;

    private BitmapFont fontImg, smallFontImg;
    private Image  bar, iEnemyTur;
    public BossSprite sBEnemy2;
    public ASMSprite jetExplode;
    public unnamed.Item items;
    public LayerManager layerMan;
    public Player boomPlayer;
    public Bullet[] bulletLeft;
    public Bullet[] bulletRight;
    public Bullet[] bulletCenter;
    public Bullet[] bulletLeftTurret1;
    public Bullet[] bulletLeftTurret2;
    public Bullet[] bulletRightTurret1;
    public Bullet[] bulletRightTurret2;
    public Bullet[] bullLaserLeft;
    public Bullet[] bullLaserRight;
    public Image iEnemyTurDestroy;
    public boolean isPlay;
    public Ship ship;
    private int countBlue;
    private Image imgMainMenu;
    private Sprite blowSprite;
    private boolean bombActive;
    private Record saveRecord;
    /**
     * Set when a boss on levels 1 to 5 is cleared. The level 6 ending does not set it.
     */
    public boolean clearmision;
     
    /**
     * Damages a turret when the sprite ob2 overlaps it pixel by pixel. The kill handling runs only
     * on the hit that takes health from above zero to zero or below.
     */
    private void turretHit(EnemyTurret ob1, Sprite ob2){
        if(ob1.collidesWith(ob2, true)){
            // Hits on a turret that is already destroyed are ignored, so it cannot be killed twice
            // or drop a second item.
            if(ob1.health>0){
                ob1.health-=ship.ATT;
                // Centres the explosion on ob2. For example, ob2 at x=100 with width 10 and an
                // explosion 20 wide gives x = 100 + (5 - 10) = 95.
                jetExplode.setPosition( ob2.getX()+(ob2.getWidth()/2-jetExplode.getWidth()/2),
                        ob2.getY()+(ob2.getHeight()/2  - jetExplode.getHeight()/2));
                // LayerManager.insert removes the layer first if it is already present. Repeated
                // hits therefore move the one explosion sprite instead of adding copies. Index 1
                // keeps it just under layer 0.
                layerMan.insert(jetExplode,1);
                jetExplode.setAnimating(true);

                if(ob1.health<=0){
                    ob1.setImage(iEnemyTurDestroy, 98, 100);
                    // No new item is rolled while one is still showing.
                    if(!items.show){
                        // Random number from 1 to 8. Only the value 5 lets an item show, so a kill
                        // drops one about one time in eight.
                        items.randomIntItem= items.randItem.nextInt(8)+1;
                        // On level 1 the item type is random, 1 or 2. On levels 2 to 6 it follows
                        // the ship's power: stateFire 1, 2, 3 maps to item 2, 3, 4 with frame 0,
                        // 1, 2. Any other stateFire or level keeps the previous stateItem.
                        switch(ResourceManager.level){
                            case 1:
                                items.stateItem=items.rand.nextInt(2)+1;
                                break;
                            case 2:
                                switch(ship.stateFire){
                                    case 1:
                                        items.stateItem=2;
                                        items.setFrame(0);
                                        break;
                                    case 2:
                                        items.stateItem=3;
                                        items.setFrame(1);
                                        break;
                                    case 3:
                                        items.stateItem=4;
                                        items.setFrame(2);
                                        break;
                                }break;
                            case 3:
                                switch(ship.stateFire){
                                    case 1:
                                        items.stateItem=2;
                                        items.setFrame(0);
                                        break;
                                    case 2:
                                        items.stateItem=3;
                                        items.setFrame(1);
                                        break;
                                    case 3:
                                        items.stateItem=4;
                                        items.setFrame(2);
                                        break;
                                }break;
                            case 4:
                                switch(ship.stateFire){
                                    case 1:
                                        items.stateItem=2;
                                        items.setFrame(0);
                                        break;
                                    case 2:
                                        items.stateItem=3;
                                        items.setFrame(1);
                                        break;
                                    case 3:
                                        items.stateItem=4;
                                        items.setFrame(2);
                                        break;
                                }break;
                            case 5:
                                switch(ship.stateFire){
                                    case 1:
                                        items.stateItem=2;
                                        items.setFrame(0);
                                        break;
                                    case 2:
                                        items.stateItem=3;
                                        items.setFrame(1);
                                        break;
                                    case 3:
                                        items.stateItem=4;
                                        items.setFrame(2);
                                        break;
                                }break;
                            case 6:
                                switch(ship.stateFire){
                                    case 1:
                                        items.stateItem=2;
                                        items.setFrame(0);
                                        break;
                                    case 2:
                                        items.stateItem=3;
                                        items.setFrame(1);
                                        break;
                                    case 3:
                                        items.stateItem=4;
                                        items.setFrame(2);
                                        break;
                                }break;
                        }
                        // An item of type 1 never shows. On level 1 that means only about half of
                        // the 1-in-8 rolls produce a drop.
                        if(items.randomIntItem==5 && items.stateItem !=1){
                            items.show=true;
                        }
                    }
                    // The sound plays only when music is on. A failing player only logs, so the
                    // kill still counts.
                    try{
                        if(ResourceManager.music) this.boomPlayer.start();
                    }catch (Exception e) {
                        System.out.println("error explosion sound");
                    }
                }
            }
        }
    }
    
    /**
     * Boss bullet ob2 hitting the ship ob1. It costs the ship its fire power and 30-DEF of bar,
     * and marks it dead.
     */
    private void handleBulletHit(Sprite ob1, Sprite ob2){
        if(ob1.collidesWith(ob2, true)){
            bombActive=true;
            ship.stateFire=1;
            // For example, with DEF 10 and xBar 64, the bar drops to 44.
            xBar=xBar-(30-ship.DEF);
            // Parks the bullet above the screen so it cannot hit again on the next frame.
            ob2.setPosition(0,-50);
            jetExplode.setPosition( ob1.getX()+(ob1.getWidth()/2-jetExplode.getWidth()/2),
                    ob1.getY()+(ob1.getHeight()/2  - jetExplode.getHeight()/2));
            layerMan.insert(jetExplode,1);
            jetExplode.setAnimating(true);

            if(ResourceManager.music){
                try{
                    this.boomPlayer.start();
                }catch (Exception e) {
                    System.out.println("error explosion sound");
                }
            }
            // Every caller in this class tests ship.die before calling, so after this the
            // remaining bullets in the same loop no longer hit.
            ship.die=true;                        
        }
    }

    /**
     * Body collision between ob1 and ob2, costing 10-DEF of bar. Unlike a bullet hit, ob2 is left
     * in place, so a later call hits again unless ship.die is checked first.
     */
    private void handleCollisionHit(Sprite ob1, Sprite ob2){
        if(ob1.collidesWith(ob2, true)){
            bombActive=true;
            ship.stateFire=1;//ทำเป็น state ของ power ship
            // For example, with DEF 4 the bar loses 6.
            xBar=xBar-(10-ship.DEF);
            jetExplode.setVisible(true);
            jetExplode.setPosition( ob1.getX()+ob1.getWidth()/2 - jetExplode.getWidth()/2,
                    ob1.getY()+ob2.getHeight()/2  - jetExplode.getHeight()/2);
            layerMan.insert(jetExplode,1);
            jetExplode.setAnimating(true);
            if(ResourceManager.music){
                try{
                    this.boomPlayer.start();
                }catch (Exception e) {
                    System.out.println("error explosion sound");
                }
            }
            ship.die=true;                        
        }
    }  

    // Boss destroyed: hides its bullets, moves the wreck up off screen, then goes on to the next level.
    private void updateBossStage(){
        // One case per level from 1 to 6. Any other level does nothing here.
        switch(ResourceManager.level){
            case 1:
                blowSprite.setVisible(false);
                sBEnemy2.stateLife=2;
                sBEnemy2.active=true;
                sBEnemy2.animateExplosion();
                // Indexes 0 to 24, so each of these arrays must hold at least 25 bullets. They are
                // hidden on every frame while the wreck rises so no shot outlives the boss.
                for(int i=0;i<25;i++){                    
                    bulletLeft[i].setVisible(false);
                    bullLaserLeft[i].setVisible(false);
                    bulletCenter[i].setVisible(false);
                    bulletRight[i].setVisible(false);
                    bullLaserRight[i].setVisible(false);  

                }
  
                // The wreck rises 1 pixel per frame. From y=0 it takes 129 frames to pass -128
                // before the reward and level change.
                if(sBEnemy2.getY()<-128){
                    ResourceManager.score=ResourceManager.score+150;
                    ship.COIN=ship.COIN+30;
                    sBEnemy2.setPosition(0, -50);
                    resetPositions();
                    clearmision=true;
                    // The sprite is parked and the positions reset before the level changes, so
                    // the next level does not start with the wreck in view.
                    setLevelAndReset(2);
                }else{
                    sBEnemy2.move(0, -1);
                    blowSprite.move(0,-1);
                }
                break;
            case 2:
                blowSprite.setVisible(false);
                sBEnemy2.stateLife=2;
                sBEnemy2.active=true;
                sBEnemy2.animateExplosion();
                for(int i=0;i<25;i++){                    
                    bulletLeft[i].setVisible(false);
                    bullLaserLeft[i].setVisible(false);
                    bulletCenter[i].setVisible(false);
                    bulletRight[i].setVisible(false);
                    bullLaserRight[i].setVisible(false);
                }
                if(sBEnemy2.getY()<-128){
                    ResourceManager.score=ResourceManager.score+150;
                    ship.COIN=ship.COIN+30;
                    sBEnemy2.setPosition(0, -50);
                    resetPositions();
                    clearmision=true;
                    setLevelAndReset(3);
                }else{
                    sBEnemy2.move(0, -1);
                    blowSprite.move(0,-1);
                }
                break;
            // From level 3 on, active is not set here.
            case 3:
                blowSprite.setVisible(false);
                sBEnemy2.stateLife=2;
                sBEnemy2.animateExplosion();
                for(int i=0;i<25;i++){
                    bulletLeft[i].setVisible(false);                    
                    bulletCenter[i].setVisible(false);
                    bulletRight[i].setVisible(false);
                    bullLaserLeft[i].setVisible(false);
                    bullLaserRight[i].setVisible(false);
                }
                if(sBEnemy2.getY()<-128){
                    ResourceManager.score=ResourceManager.score+150;
                    ship.COIN=ship.COIN+30;
                    sBEnemy2.setPosition(0, -50);
                    resetPositions();
                    clearmision=true;
                    setLevelAndReset(4);
                }else{
                    sBEnemy2.move(0, -1);
                    blowSprite.move(0,-1);
                }
                break;
            case 4:
                blowSprite.setVisible(false);
                sBEnemy2.stateLife=2;
                sBEnemy2.animateExplosion();
                for(int i=0;i<25;i++){
                    bulletLeft[i].setVisible(false);
                    bulletCenter[i].setVisible(false);
                    bulletRight[i].setVisible(false);
                    bullLaserLeft[i].setVisible(false);
                    bullLaserRight[i].setVisible(false);
                }
                for(int i=0;i<25;i++){
                    bulletLeft[i].setVisible(false);
                    bullLaserLeft[i].setVisible(false);
                    bulletCenter[i].setVisible(false);
                    bulletRight[i].setVisible(false);
                    bullLaserRight[i].setVisible(false);
                }

                if(sBEnemy2.getY()<-128){
                    ResourceManager.score=ResourceManager.score+150;
                    ship.COIN=ship.COIN+30;
                    sBEnemy2.setPosition(0, -50);
                    resetPositions();
                    clearmision=true;
                    setLevelAndReset(5);
                    
                }else{
                    sBEnemy2.move(0, -1);
                    blowSprite.move(0,-1);
                }                
                break;
            case 5:
                blowSprite.setVisible(false);
                sBEnemy2.stateLife=2;                
                sBEnemy2.animateExplosion();
                for(int i=0;i<25;i++){
                    bulletLeft[i].setVisible(false);
                    bulletCenter[i].setVisible(false);
                    bulletRight[i].setVisible(false);
                    bullLaserLeft[i].setVisible(false);
                    bullLaserRight[i].setVisible(false);
                }
                if(sBEnemy2.getY()<-128){
                    ResourceManager.score=ResourceManager.score+150;
                    ship.COIN=ship.COIN+30;
                    sBEnemy2.setPosition(0, -50);
                    resetPositions();
                    clearmision=true;
                    setLevelAndReset(6);     
                }else{
                    sBEnemy2.move(0, -1);
                    blowSprite.move(0,-1);
                }
                break;
            case 6:
                blowSprite.setVisible(false);
                sBEnemy2.stateLife=2;
                sBEnemy2.animateExplosion();
                for(int i=0;i<25;i++){
                    bulletLeft[i].setVisible(false);
                    bulletCenter[i].setVisible(false);
                    bulletRight[i].setVisible(false);
                    bullLaserLeft[i].setVisible(false);
                    bullLaserRight[i].setVisible(false);
                }
                if(sBEnemy2.getY()<-128){
                    ResourceManager.score=ResourceManager.score+150;
                    ship.COIN=ship.COIN+30;
                    sBEnemy2.setPosition(0, -50);
                    resetPositions();
                    // The win count stops at 3.
                    if(ResourceManager.winScore<3)  ResourceManager.winScore++;
                    ship.stateFire=1;
                    setLevelAndReset(7);
                    isPlay = false;
                    // The first win unlocks entry 1 and the second unlocks entry 2. Later wins
                    // unlock nothing new.
                    if(!ResourceManager.isUnlock[1] && ResourceManager.winScore==1){
                        ResourceManager.isUnlock[1]=true;
                    }else if(!ResourceManager.isUnlock[2] && ResourceManager.winScore==2){
                        ResourceManager.isUnlock[2]=true;
                    }
                    // Saved only after winScore and the unlock flags are updated, so the record
                    // holds the new values.
                    saveGame();
                }else{
                    sBEnemy2.move(0, -1);
                }
                break;
        }
    }
    
    /**
     * Persists the win count and unlock flags. A FloggyException is only logged, and play goes on
     * with the data unsaved.
     */
    public void saveGame(){
        try {
            saveRecord.wscr=ResourceManager.winScore;
            // This assigns the array reference, so later changes to ResourceManager.isUnlock also
            // show in saveRecord.
            saveRecord.isunlock = ResourceManager.isUnlock;
            PersistableManager.getInstance().save(saveRecord);
            System.out.println("save isunlock===="+ResourceManager.isUnlock[1]);
        } catch (FloggyException e) {
            System.out.println("save ingame errror "+e);
        }
    }

    /**
     * Boss with turrets. Phase 1 lasts while stateLife is 0. Phase 2 starts once bossLife is 1400
     * or less, and the ending runs at 0.
     */
    private void updateBossFight() {
        if (sBEnemy2.showBoss) {
            sBEnemy2.setVisible(true);
            // Phase 1: the centre gun and four turret guns fire, and bullets advance only while
            // visible.
            if(bossLife>0 && sBEnemy2.stateLife==0){                
                for(int i=0; i<bulletCenter.length; i++){
                    if(bulletCenter[i].isAppear()){
                        bulletCenter[i].advance();
                        if(!ship.die){
                            handleBulletHit(ship, bulletCenter[i]);
                        }
                    }
                }
                for(int i=0; i<bulletLeftTurret1.length; i++){
                    if(bulletLeftTurret1[i].isAppear()){
                        bulletLeftTurret1[i].advance();
                        if(!ship.die){                            
                            handleBulletHit(ship, bulletLeftTurret1[i]);
                        }
                    }
                }
                for(int i=0; i<bulletLeftTurret2.length; i++){
                    if(bulletLeftTurret2[i].isAppear()){
                        bulletLeftTurret2[i].advance();
                        if(!ship.die){
                            handleBulletHit(ship, bulletLeftTurret2[i]);
                        }
                    }
                }
                for(int i=0; i<bulletRightTurret1.length; i++){
                    if(bulletRightTurret1[i].isAppear()){
                        bulletRightTurret1[i].advance();
                        if(!ship.die){
                            handleBulletHit(ship, bulletRightTurret1[i]);
                        }
                    }
                }
                for(int i=0; i<bulletRightTurret2.length; i++){
                    if(bulletRightTurret2[i].isAppear()){
                        bulletRightTurret2[i].advance();
                        if(!ship.die){
                            handleBulletHit(ship, bulletRightTurret2[i]);
                        }
                    }
                }
                if(jetExplode.getFrame()>=3) layerMan.remove(jetExplode);
                sBEnemy2.shotClock--;
                sBEnemy2.shootClockTurret--;
                sBEnemy2.patrol();//ทำเป็น animate ให้เข้าที่
                countBos++;
                // countBos cycles 0 to 24 and picks the bullet slot for the next shot, matching
                // 25-bullet arrays.
                if(countBos>24) countBos=0;
                
                // countBlue counts 0 to 31 and then fires, so phase 1 shoots once every 32 frames.
                if(countBlue<=30){
                     countBlue++;
                }else{
                     sBEnemy2.shootBos(0, countBos, 0, -8);
                     countBlue=0;
                }
            }
            // On the first frame at or below 1400, stateLife is still 0, so the phase 1 block
            // above also runs for that frame.
            if (bossLife > 0 && bossLife <= 1400) {                
                sBEnemy2.stateLife=1;
                sBEnemy2.patrol();//ทำเป็น truning เข้าที่
                sBEnemy2.setFrame(1);//boss2
                sBEnemy2.animateExplosion();
                // An active laser burst (state 3) is not cut off when this phase is entered.
                // Otherwise the normal fire state 2 is forced.
                if(sBEnemy2.stateFire!=3){
                    sBEnemy2.patrol();//ทำเป็น animate ให้เข้าที่
                    sBEnemy2.stateFire=2;
                }
                // The turret bullets are hidden on every frame of phase 2, so none are left from
                // phase 1.
                for(int i=0; i<bulletLeftTurret1.length; i++){
                    bulletLeftTurret1[i].setVisible(false);
                }
                for(int i=0; i<bulletLeftTurret2.length; i++){
                    bulletLeftTurret2[i].setVisible(false);
                }
                for(int i=0; i<bulletRightTurret1.length; i++){
                    bulletRightTurret1[i].setVisible(false);
                }
                for(int i=0; i<bulletRightTurret2.length; i++){
                    bulletRightTurret2[i].setVisible(false);
                }
                // Alternates between state 2 (normal bullets) and state 3 (lasers). State 2 counts
                // shootStateLaser down to 0 and then switches. State 3 returns to state 2 with a
                // 100-frame countdown.
                switch(sBEnemy2.stateFire){
                    case 2:
                        sBEnemy2.countLaser=0;//bullet ยิ่งปกติ
                        if(sBEnemy2.shootStateLaser>0){
                            sBEnemy2.shootStateLaser--;
                        }else{
                            sBEnemy2.stateFire=3;
                        }
                        for(int i=0; i<bulletCenter.length; i++){
                            if(bulletCenter[i].isAppear()){
                                bulletCenter[i].advance();
                                if(!ship.die){
                                   handleBulletHit(ship, bulletCenter[i]);
                                }

                            }
                        }
                        for(int i=0; i<bulletLeft.length; i++){
                            if(bulletLeft[i].isAppear()){
                                bulletLeft[i].advance();
                                if(!ship.die){
                                    handleBulletHit(ship, bulletLeft[i]);
                                }
                            }
                        }
                        for(int i=0; i<bulletRight.length; i++){
                            if(bulletRight[i].isAppear()){
                                bulletRight[i].advance();
                                if(!ship.die){
                                    handleBulletHit(ship, bulletRight[i]);
                                }
                            }
                        }
                        // The right lasers are indexed with the left array's length, so
                        // bullLaserRight must be at least as long.
                        for(int i=0; i<bullLaserLeft.length; i++){
                            bullLaserLeft[i].setVisible(false);
                            bullLaserRight[i].setVisible(false);
                        }
                        break;
                    case 3:
                        for(int i=0; i<bulletCenter.length; i++){
                            bulletCenter[i].setVisible(false);
                        }
                        for(int i=0; i<bulletLeft.length; i++){
                            bulletLeft[i].setVisible(false);
                        }
                        for(int i=0; i<bulletRight.length; i++){
                            bulletRight[i].setVisible(false);
                        }
                        for(int i=0; i<bullLaserLeft.length; i++){                            
                            if(bullLaserLeft[i].isAppear()){
                                bullLaserLeft[i].advance();//ยิ่ง laser
                                if(!ship.die){
                                    handleBulletHit(ship, bullLaserLeft[i]);
                                    // countLaser rises once per visible left laser per frame, not
                                    // once per frame. With 4 left lasers showing, the 1000 limit
                                    // comes after about 250 frames.
                                    if(sBEnemy2.countLaser<1000){
                                         sBEnemy2.countLaser++;
                                    }else{
                                         sBEnemy2.stateFire=2;
                                         sBEnemy2.shootStateLaser=100;
                                    }
                                }
                            }
                            if(bullLaserRight[i].isAppear()){
                                bullLaserRight[i].advance();//ยิ่ง laser
                                if(!ship.die){
                                    handleBulletHit(ship, bullLaserRight[i]);
                                }
                            }
                        }
                        break;
                }
                if(jetExplode.getFrame()>=3) layerMan.remove(jetExplode);
                sBEnemy2.shotClock--;
                sBEnemy2.shotClock2--;//left
                sBEnemy2.shotClock3--;//right
                countBos++;
                if(countBos>24) countBos=0;
                // Phase 2 fires on every frame, with no countBlue delay.
                sBEnemy2.shootBos(0, countBos, 0, -8);
            }
            if (bossLife <= 0) {
               updateBossStage();
            }
        }
    }

    /**
     * Boss without turrets. showMinibos chooses between the side guns only and the lasers plus the
     * left gun.
     */
    private void updateBossAlt() {
        if(sBEnemy2.showBoss){
            sBEnemy2.setVisible(true);
            if(bossLife>0 && sBEnemy2.stateLife==0){
                sBEnemy2.patrol();//ทำเป็น truning เข้าที่
                sBEnemy2.stateFire=1;
                // In phase 1 stateFire is forced to 1 on every frame.
                if(!sBEnemy2.showMinibos){
                    for(int i=0; i<bulletLeft.length; i++){
                        if(bulletLeft[i].isAppear()){
                            bulletLeft[i].advance();
                            bulletLeft[i].setVisible(true);
                            if(!ship.die){
                                handleBulletHit(ship, bulletLeft[i]);
                            }
                        }
                    }
                    for(int i=0; i<bulletRight.length; i++){
                        if(bulletRight[i].isAppear()){
                            bulletRight[i].advance();
                            bulletRight[i].setVisible(true);
                            if(!ship.die){
                                handleBulletHit(ship, bulletRight[i]);
                            }
                        }
                    }
                }else{
                    for(int i=0; i<bullLaserLeft.length; i++){
                        if(bullLaserLeft[i].isAppear()){
                            bullLaserLeft[i].advance();//ยิ่ง laser
                            bullLaserLeft[i].setVisible(true);
                            if(!ship.die){
                                handleBulletHit(ship, bullLaserLeft[i]);
                            }
                        }
                        if(bullLaserRight[i].isAppear()){
                            bullLaserRight[i].advance();//ยิ่ง laser
                            bullLaserRight[i].setVisible(true);
                            if(!ship.die){
                                handleBulletHit(ship, bullLaserRight[i]);
                            }
                        }
                    }
                    for(int i=0; i<bulletLeft.length; i++){
                        if(bulletLeft[i].isAppear()){
                            bulletLeft[i].advance();
                            bulletLeft[i].setVisible(true);
                            if(!ship.die){
                                handleBulletHit(ship, bulletLeft[i]);
                            }
                        }
                    }
                }
            }
            if(jetExplode.getFrame()>=3) layerMan.remove(jetExplode);
            countBos++;
            // countBos is stepped here and again below, so in this block it moves two slots per
            // frame.
            if(countBos>bulletCenter.length-1) countBos=0;
            sBEnemy2.shotClock--;
            sBEnemy2.shotClock2--;//left
            sBEnemy2.shotClock3--;//right
            countBos++;
            if(countBos>24) countBos=0;

            // Fires once every 7 frames, using countBlue from 0 to 6.
            if(countBlue<=5){
                 countBlue++;
            }else{
                 sBEnemy2.shootBos(0, countBos, 0, -8);
                 countBlue=0;
            }
        }
        // This block does not check showBoss, so it runs whenever bossLife is between 1 and 1400.
        if(bossLife>0 && bossLife<=1400){
            sBEnemy2.stateLife=1;
            sBEnemy2.stateFire=2;
            sBEnemy2.animateExplosion();
            sBEnemy2.patrol();//ทำเป็น truning เข้าที่
            sBEnemy2.setFrame(1);
            if(!sBEnemy2.showMinibos){
                for(int i=0; i<bulletCenter.length; i++){
                    if(bulletCenter[i].isAppear()){
                        bulletCenter[i].advance();
                        bulletCenter[i].setVisible(true);
                        if(!ship.die){
                            handleBulletHit(ship, bulletCenter[i]);
                        }
                    }
                }
                for(int i=0; i<bulletLeft.length; i++) bulletLeft[i].setVisible(false);
                for(int i=0; i<bulletRight.length; i++) bulletRight[i].setVisible(false);
            }else{
                for(int i=0; i<bulletCenter.length; i++){
                    if(bulletCenter[i].isAppear()){
                        bulletCenter[i].advance();
                        bulletCenter[i].setVisible(true);
                        if(!ship.die){
                            handleBulletHit(ship, bulletCenter[i]);
                        }
                    }
                }
                for(int i=0; i<bullLaserLeft.length; i++){
                    if(bullLaserLeft[i].isAppear()){
                        bullLaserLeft[i].advance();//ยิ่ง laser
                        bullLaserLeft[i].setVisible(true);
                        if(!ship.die){
                            handleBulletHit(ship, bullLaserLeft[i]);
                        }
                    }
                    if(bullLaserRight[i].isAppear()){
                        bullLaserRight[i].advance();//ยิ่ง laser
                        bullLaserRight[i].setVisible(true);
                        if(!ship.die){
                            handleBulletHit(ship, bullLaserRight[i]);
                        }
                    }
                }
                for(int i=0; i<bulletLeft.length; i++){
                    bulletLeft[i].setVisible(false);
                }
                for(int i=0; i<bulletRight.length; i++){
                    bulletRight[i].setVisible(false);
                }
            }
            if(jetExplode.getFrame()>=3) layerMan.remove(jetExplode);
            sBEnemy2.shotClock--;
            countBos++;
            if(countBos>24){
                countBos=0;
            }
            // countBlue is shared with the block above. Here it fires once every 5 frames.
            if(countBlue<=3){
                 countBlue++;
            }else{
                 sBEnemy2.shootBos(0, countBos, 0, -8);
                 countBlue=0;
            }
        }

        // An exception in the ending is printed and dropped, so the frame still finishes.
        if(bossLife<=0){
            try {
                updateBossStage();
            } catch (Exception e) {
               e.printStackTrace();
            }
        }
    }   
}

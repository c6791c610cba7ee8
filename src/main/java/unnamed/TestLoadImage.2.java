package unnamed;

import java.util.Random;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class TestLoadImage extends Screen {

	public static int WIDTH;
	public static int HEIGHT;

	// === ASSET & SPRITE ===
	public Image iJet;
	public Image iJet2;
	public Image iJet3;
	public Image[] iBEnemy;
	public Image iBullet2;

	public BossSprite sBEnemy2;

	public Item items;
	public ASMGameMap gameMap;

	public Bullet[] peluru, bulletLeft, bulletRight, bulletCenter, bulletLeftTurret1, bulletLeftTurret2,
			bulletRightTurret1, bulletRightTurret2, bullLaserLeft, bullLaserRight, pelor, pelor2, pelor3, pelor4, pelor5, pelor6, pelor7, pelor8, bulTurret;
	
	public EnemyTurret[] enemyTur;
	public Enemy[] enemy2, enemy3, enemyTiger;
	public Enemy enemy, enemyBlue, enemyBlue2;

	// === VARIABEL LOGIKA ===
	public int countTime;
	private int countSpecial;
	private int spawnTimer;
	
	private Image backgroundImage;

private Sprite blowSprite;
private Sprite targetSprite;
private boolean blinkOn;
public Ship ship;

public void setLevelAndReset(int level) {
    System.out.println(" set level and reset coy");
    
    // Load jet player sesuai pilihan
    int jetPlayer = ResourceManager.getJetPlayer();
    // Cleared before any level setup so a ship that died in the previous level can act again in
    // the new one.
    ship.die = false;
    
    xBar = 64;
    
    // A jet choice outside 1..3 keeps whatever image the ship already had, since no default branch
    // sets one.
    switch (jetPlayer) {
        case 1:
            // Each jet image is loaded once and cached in its field, so calling this method
            // repeatedly for a new level does not reload the file.
            if (iJet == null) iJet = CounterFlight.loadImage("/3.png");
            ship.setImage(iJet, 32, 32);
            break;
        case 2:
            if (iJet2 == null) iJet2 = CounterFlight.loadImage("/2.png");
            ship.setImage(iJet2, 32, 32);
            break;
        case 3:
            if (iJet3 == null) iJet3 = CounterFlight.loadImage("/1.png");
            ship.setImage(iJet3, 32, 32);
            break;
    }
    ship.setFrame(0);

    // Runs after the jet image is set, so every level setup sees the ship with frame 0 of the
    // chosen sheet; a level number outside 1..7 leaves the level state unchanged.
    switch (level) {
        case 1:
            setupLevel1();
            break;
        case 2:
            setupLevel2();
            break;
        case 3:
            setupLevel3();
            break;
        case 4:
            setupLevel4();
            break;
        case 5:
            setupLevel5();
            break;
        case 6:
            setupLevel6();
            break;
        case 7:
            setupLevel7();
            break;
    }
}

/**
 * Level 1
 * statePlay 2 jika ResourceManager.statePlay 1
 * dialogue 0
 * MINIBOS not active
 * not blink
 * life player = 3
 */
private void setupLevel1() {
    // Moves to state 2 only when the global play state is 1; otherwise statePlay keeps its
    // previous value. Levels 3 to 7 set it to 2 unconditionally.
    if (ResourceManager.statePlay == 1) {
        statePlay = 2;
    }
    ResourceManager.level = 1;
    // Initialize dialogue system for Level 1
    dialogue.index = 0;
    dialogueActive = true;
    dialogue.muncul = 0;
    dialogueActive2 = false;
    bossPhaseTimer = 0;
    
    // Reactivates the boss sprite and hides both boss and miniboss, so the boss stays dormant
    // until later game logic shows it.
    sBEnemy2.active=true;
    sBEnemy2.showBoss = false;
    sBEnemy2.showMinibos = false;
    sBEnemy2.stateLife=0;
    sBEnemy2.stateFire=1;
    
    // Reset variables game
    Ship.BOMB = 2;
    xBar = 64;
    Ship.LIFE = 3;
    blinkOn = false;
    targetSprite.setVisible(false);
    ship.setVisible(true);
    
    for (int i = 0; i < peluru.length; i++)
		peluru[i].setVisible(false);	
    for (int i = 0; i < bulTurret.length; i++)
    	bulTurret[i].setVisible(false);
    // Every bullet array indexed here must be at least as long as bulletCenter. The laser sprites
    // are made visible but parked at y = -40, above the screen.
    for (int i = 0; i < bulletCenter.length; i++) {
		this.bulletCenter[i].setVisible(false);		
		this.bulletLeft[i].setVisible(false);
		this.bulletRight[i].setVisible(false);
		this.bullLaserLeft[i].setVisible(true);
		this.bullLaserRight[i].setVisible(true);
		this.bulletLeftTurret1[i].setVisible(false);
		this.bulletLeftTurret2[i].setVisible(false);
		this.bulletRightTurret1[i].setVisible(false);
		this.bulletRightTurret2[i].setVisible(false);
		this.bulletCenter[i].setPosition(0, -40);
		this.bulletLeft[i].setPosition(0, -40);
		this.bulletRight[i].setPosition(0, -40);
		this.bullLaserLeft[i].setPosition(0, -40);
		this.bullLaserRight[i].setPosition(0, -40);
		
	}
	
	 	yPos =-50; 		
		enemy.setPositiongEnemy1(100, yPos);
		
		 	yPos2 =-40; 		
			yPos3 =-40; 	
			// The outer loop only repeats the same placement enemy2.length times; the result is
			// set by the inner loop alone. It also indexes enemy3 with the same bound, so enemy3
			// must be at least as long as enemy2.
			for (int i = 0; i < enemy2.length; i++)
				for (int k = 0; k < enemy2.length; k++)
				{
					// Each plane in the column starts one step further above the screen: with
					// yPos2 = -40, indices 0, 1 and 2 go to y = -40, -80 and -120.
					enemy2[k].setPositiongEnemy2(50, yPos2 * (k + 1));
					enemy3[k].setPositiongEnemy2(150, yPos3 * (k + 1));
				}		
			
			spawnTimer = 2500;

		count = 0;
		countBos = 0;
		countTime = 0;
		countEnemyHit=0;
		countBulletEnemy = 0;
		countEnemyPesawat = 0;
		Ship.stateFire=1;
        // Reset posisi dan komponen lain sesuai level 1
        ship.setPosition(GameCore.WIDTH / 2 - ship.getWidth() / 2, HEIGHT - 75);
        // The x value can be as low as -30 and at most WIDTH - 31, so the item may start partly
        // off the left edge; WIDTH must be positive or nextInt throws.
        items.setLocation(rand.nextInt(WIDTH) - 30, -50);
        // Reads ResourceManager.level, so the level number has to be stored earlier in this
        // method.
        gameMap.loadLevel(ResourceManager.level);
        
        sBEnemy2.setFrame(0);
        sBEnemy2.setImage(iBEnemy[0], 103, 59);
        // Places the boss two of its heights above the top edge; with a height of 59 it starts at
        // y = -118, fully hidden before it flies in.
        sBEnemy2.setPosition(0,  sBEnemy2.getHeight()*(-1*2));
        sBEnemy2.setVisible(true);
        
        // Atur posisi dan visibilitas musuh dan turret sesuai level 1.
        enemy.setPosition(0, -60);
        enemyTur[0].setPosition(0, -200);
        enemyTur[0].setVisible(true);
}
    		
/**
 * Level 2
 * statePlay 2 jika ResourceManager.statePlay 1
 * dialogue 3
 * MINIBOS not active
 * not blink
 * life player = 3
 */
private void setupLevel2() {
	if (ResourceManager.statePlay == 1) {
        statePlay = 2;
    }
	// Level 1 does not reset randomInt, so it carries its previous value into that level.
	randomInt = 0;
    ResourceManager.level = 2;
    // Initialize dialogue system for Level 2
    dialogue.index = 3;
    dialogueActive = true;
    dialogue.muncul = 0;
    dialogueActive2 = false;
    bossPhaseTimer = 0;
    sBEnemy2.active=true;
    sBEnemy2.showBoss = false;
    sBEnemy2.showMinibos = false;
    sBEnemy2.stateLife=0;
    sBEnemy2.stateFire=1;
    // Reset variables game
    Ship.BOMB = 2;
    xBar = 64;
    Ship.LIFE = 3;
    blinkOn = false;
    targetSprite.setVisible(false);
    for (int i = 0; i < peluru.length; i++)
		peluru[i].setVisible(false);	
    for (int i = 0; i < bulTurret.length; i++)
    	bulTurret[i].setVisible(false);
    
	 	yPos =-50; 		
		enemy.setPositiongEnemy1(100, yPos);
		
		 	yPos2 =-40; 		
			yPos3 =-40; 	
			// Same placement as in level 1: the outer loop repeats the inner loop without changing
			// the result.
			for (int i = 0; i < enemy2.length; i++)
				for (int k = 0; k < enemy2.length; k++)
				{
					enemy2[k].setPositiongEnemy2(50, yPos2 * (k + 1));
					enemy3[k].setPositiongEnemy2(150, yPos3 * (k + 1));
				}
		
			
			for (int i = 0; i < bulletCenter.length; i++) {
				this.bulletCenter[i].setVisible(false);		
				this.bulletLeft[i].setVisible(false);
				this.bulletRight[i].setVisible(false);
				this.bullLaserLeft[i].setVisible(true);
				this.bullLaserRight[i].setVisible(true);
				this.bulletLeftTurret1[i].setVisible(false);
				this.bulletLeftTurret2[i].setVisible(false);
				this.bulletRightTurret1[i].setVisible(false);
				this.bulletRightTurret2[i].setVisible(false);
				this.bulletCenter[i].setPosition(0, -40);
				this.bulletLeft[i].setPosition(0, -40);
				this.bulletRight[i].setPosition(0, -40);
				this.bullLaserLeft[i].setPosition(0, -40);
				this.bullLaserRight[i].setPosition(0, -40);
				
			}
			spawnTimer = 2500;

		count = 0;
		countBos = 0;
		countTime = 0;
		countEnemyHit=0;
		countBulletEnemy = 0;
		countEnemyPesawat = 0;
		Ship.stateFire=1;
        // Reset posisi dan komponen lain sesuai level 2
        ship.setPosition(GameCore.WIDTH / 2 - ship.getWidth() / 2, HEIGHT - 75);
        items.setLocation(rand.nextInt(WIDTH) - 30, -50);
        gameMap.loadLevel(ResourceManager.level);
        
        
        sBEnemy2.setFrame(0);
        sBEnemy2.setImage(iBEnemy[0], 103, 59);
        sBEnemy2.setPosition(0,  sBEnemy2.getHeight()*(-1*2));
        sBEnemy2.setVisible(true);
        
        // Atur posisi dan visibilitas musuh dan turret sesuai level 2.
        enemy.setPosition(0, -60);
        enemyTur[0].setPosition(0, -200);
        enemyTur[0].setVisible(true);
}
    
/**
 * Level 3
 * statePlay 2 on
 * dialogue 6
 * MINIBOS not active
 * not blink
 * life player = 3
 */
    private void setupLevel3() {
        // Unlike levels 1 and 2, this does not depend on ResourceManager.statePlay.
        statePlay = 2; // Update statePlay
        randomInt = 0;
        ResourceManager.level = 3;
        dialogue.index = 6;
        dialogueActive = true;
        dialogue.muncul = 0;
        dialogueActive2=false;
        bossPhaseTimer = 0;
        // Pengaturan umum
        sBEnemy2.showBoss = false;
        sBEnemy2.showMinibos = false;
        sBEnemy2.active =true;
        sBEnemy2.stateLife=0;
        sBEnemy2.stateFire=1;
        isPlay = false;
        blinkOn = false;
        
        // Inisialisasi ulang BOMB dan LIFE
        Ship.BOMB = 2;
        xBar = 64;
        Ship.LIFE = 3;
        
        // Processing umum
        targetSprite.setVisible(false);
        blowSprite.setVisible(false);
        
        // Enemy blue pada posisi yang tersimpan
        enemyBlue.setPositiongEnemyHeli(xPosBlue, yPosBlue);
        enemyBlue.setFrame(2);
        enemyBlue.setVisible(true);
        // Both helicopters get fresh health on every entry into level 3.
        enemyBlue.health = 6;

        // Enemy blue2 pada posisi yang tersimpan
        enemyBlue2.setPositiongEnemyHeli(xPosBlue2, yPosBlue2);
        enemyBlue2.setFrame(1);
        enemyBlue2.setVisible(true);
        enemyBlue2.health = 6;
        
        // Reset jalur peluru
        for (int i = 0; i < peluru.length; i++) peluru[i].setVisible(false);
        for (int i = 0; i < bulTurret.length; i++) bulTurret[i].setVisible(false);
        
        // Posisi awal musuh tipe 2 dan 3
        yPos2 = -40;
        yPos3 = -40;
        for (int i = 0; i < enemy2.length; i++) {
            enemy2[i].setPositiongEnemy2(50, yPos2 * (i + 1));
            enemy3[i].setPositiongEnemy2(150, yPos3 * (i + 1));
        }
        
        // Posisi awal musuh tiger
        yPosEnemyTiger = -40;
        xPosEnemyTiger = 50;
        for (int i = 0; i < enemyTiger.length; i++) {
            // The pre-increment means the first tiger is at x = 85, not 50: the positions go 85,
            // 120, 155 and so on, all at y = -40.
            enemyTiger[i].setPositiongEnemy1(xPosEnemyTiger += 35, yPosEnemyTiger);
        }
        
        // Set bullet
        for (int i = 0; i < bulletCenter.length; i++) {
            bulletCenter[i].setVisible(false);
            bulletLeft[i].setVisible(false);
            bulletRight[i].setVisible(false);
            bullLaserLeft[i].setVisible(true);
            bullLaserRight[i].setVisible(true);
            bulletCenter[i].setPosition(0, -40);
            bulletLeft[i].setPosition(0, -40);
            bulletRight[i].setPosition(0, -40);
            bullLaserLeft[i].setPosition(0, -40);
            bullLaserRight[i].setPosition(0, -40);
        }
        
        // Sembunyikan semua pelor
        for (int i = 0; i < pelor.length; i++) {
            pelor[i].setVisible(false);
            pelor2[i].setVisible(false);
            pelor3[i].setVisible(false);
            pelor4[i].setVisible(false);
            pelor5[i].setVisible(false);
            pelor6[i].setVisible(false);
            pelor7[i].setVisible(false);
            pelor8[i].setVisible(false);
        }
        
        // Reset state musuh dan status permainan
        spawnTimer = 3000;
        // Chained assignment sets every counter, including countSpecial, to 0. Levels 1 and 2
        // leave countSpecial unchanged.
        count = countBos = countSpecial = countTime = countEnemyHit = countBulletEnemy = countEnemyPesawat = 0;
        
        // Set posisi player pesawat dan game item
        ship.setPosition(GameCore.WIDTH / 2 - ship.getWidth() / 2, HEIGHT - 75);
        items.setLocation(rand.nextInt(WIDTH) - 30, -50);
        
        // Background level
        gameMap.loadLevel(ResourceManager.level);
        // Boss
        sBEnemy2.setFrame(0);
        // Level 3 uses a different boss sheet and frame size. It starts one height above the
        // screen (y = -75), not two as in the other levels.
        sBEnemy2.setImage(iBEnemy[1], 50, 75);
        sBEnemy2.setPosition(0, -sBEnemy2.getHeight());
        sBEnemy2.setVisible(true);
        
        // Posisi dan visibilitas Enemy
        enemy.setPosition(0, -60);
        enemyTur[0].setPosition(0, -200);
        // The turret is hidden in this level but is still parked off-screen, so later logic finds
        // it out of view.
        enemyTur[0].setVisible(false);
    }

    /**
     * Level 4
     * statePlay 2 on
     * dialogue 9
     * MINIBOS not active
     * life player = 3
     */
    private void setupLevel4() {
        ResourceManager.level = 4;
        // Set variabel umum
        randomInt = 0;
        dialogue.index = 9;
        dialogueActive = true;
        dialogue.muncul = 0;
        dialogueActive2=false;
        bossPhaseTimer = 0;
        statePlay = 2;
        // pengaturan umum
        sBEnemy2.showBoss = false;
        sBEnemy2.active =true;
        sBEnemy2.showMinibos = false;
        sBEnemy2.stateLife=0;
        sBEnemy2.stateFire=1;
        isPlay = false;

        // BOMB serta LIFE Inisialisasi ulang 
        Ship.BOMB = 2;
        xBar = 64;
        Ship.LIFE = 3;
        
        // Reset counter
        count = 0;
        countBos = 0;
        countTime = 0;
        countEnemyHit = 0;
        countBulletEnemy = 0;
        countEnemyPesawat = 0;
        countSpecial = 0;
        // Sembunyikan sprite
        targetSprite.setVisible(false);
        blowSprite.setVisible(false);
        // Mengatur ulang posisi heli musuh harus di luar bingkai.
        yPosBlue = -20;
        xPosBlue = -30;
        xPosBlue2 = 310;
        yPosBlue2 = -60;
        enemyBlue.setPositiongEnemyHeli(xPosBlue, yPosBlue);
        enemyBlue2.setPositiongEnemyHeli(xPosBlue2, yPosBlue2);
        // Update posisi awal macan
		yPosEnemyTiger = -40;
		xPosEnemyTiger = 50;
		for (int i = 0; i < enemyTiger.length; i++) {
			enemyTiger[i].setPositiongEnemy1(xPosEnemyTiger += 35, yPosEnemyTiger);
			enemyTiger[i].setVisible(true);
			enemyTiger[i].health = 6;
		}
        // reset musuh dan juga bullet
        for (int i = 0; i < peluru.length; i++)
            peluru[i].setVisible(false);
        for (int i = 0; i < bulTurret.length; i++)
            bulTurret[i].setVisible(false);
        // yPos2 and yPos3 are not reset here, so these columns reuse the values from the last
        // level 1 to 3 setup, or the field defaults of 0, which stack every plane at y = 0.
        for (int i = 0; i < enemy2.length; i++) {
            enemy2[i].setPositiongEnemy2(50, yPos2 * (i + 1));
            enemy3[i].setPositiongEnemy2(150, yPos3 * (i + 1));
        }
        for (int i = 0; i < bulletCenter.length; i++) {
            bulletCenter[i].setVisible(false);
            bulletLeft[i].setVisible(false);
            bulletRight[i].setVisible(false);
            // From level 4 on, the laser sprites start hidden, unlike in levels 1 to 3.
            bullLaserLeft[i].setVisible(false);
            bullLaserRight[i].setVisible(false);
            
            // The side bullets switch to iBullet2 with 12x12 frames. Nothing shown here restores
            // the old image, so replaying an earlier level keeps these images.
            bulletLeft[i].setImage(iBullet2, 12, 12);
            bulletRight[i].setImage(iBullet2, 12, 12);
            
            bulletCenter[i].setPosition(0, -40);
            bulletLeft[i].setPosition(0, -40);
            bulletRight[i].setPosition(0, -40);
            bullLaserLeft[i].setPosition(0, -40);
            bullLaserRight[i].setPosition(0, -40);
        }

        for (int i = 0; i < pelor.length; i++) {
            pelor[i].setVisible(false);
            pelor2[i].setVisible(false);
            pelor3[i].setVisible(false);
            pelor4[i].setVisible(false);
            pelor5[i].setVisible(false);
            pelor6[i].setVisible(false);
            pelor7[i].setVisible(false);
            pelor8[i].setVisible(false);
        }
        // The spawn timer rises with the level: 2500 for levels 1 and 2, 3000 for levels 3 and 4,
        // 4000 for level 5 and 5000 for level 6.
        spawnTimer = 3000;
        // Atur ulang posisi pesawat dan item
        ship.setPosition(GameCore.WIDTH / 2 - ship.getWidth() / 2, HEIGHT - 75);
        items.setLocation(rand.nextInt(WIDTH) - 30, -50);
        // Set background level
        gameMap.loadLevel(ResourceManager.level);
        // Boss
        sBEnemy2.setFrame(0);
        // Levels 4 and 5 use iBEnemy[3], and level 6 uses iBEnemy[4]. The iBEnemy array must hold
        // at least 5 images.
        sBEnemy2.setImage(iBEnemy[3], 62, 75);
        sBEnemy2.setPosition(0, sBEnemy2.getHeight() * (-1 * 2));
        sBEnemy2.setVisible(true);
    }

    /**
     * Level 5
     * statePlay 2 on
     * dialogue 11
     * MINIBOS not active
     * life player = 3
     */
    private void setupLevel5() {
        ResourceManager.level = 5;
        // Set variabel umum lain nya
        randomInt = 0;
        dialogue.index = 11;
        dialogueActive = true;
        dialogue.muncul = 0;
        dialogueActive2=false;
        bossPhaseTimer = 0;
        statePlay = 2;
        // pengaturan umum
        sBEnemy2.showBoss = false;
        sBEnemy2.active =true;
        sBEnemy2.showMinibos = false;
        sBEnemy2.stateLife=0;
        sBEnemy2.stateFire=1;
        isPlay = false;

        // BOMB serta LIFE Inisialisasi ulang 
        Ship.BOMB = 2;
        xBar = 64;
        Ship.LIFE = 3;
        
        // Reset counter
        count = 0;
        countBos = 0;
        countTime = 0;
        countEnemyHit = 0;
        countBulletEnemy = 0;
        countEnemyPesawat = 0;
        countSpecial = 0;
        // Sembunyikan sprite
        targetSprite.setVisible(false);
        blowSprite.setVisible(false);
        // Mengatur ulang posisi heli musuh harus di luar bingkai.
        yPosBlue = -20;
        xPosBlue = -30;
        xPosBlue2 = 310;
        yPosBlue2 = -60;
        enemyBlue.setPositiongEnemyHeli(xPosBlue, yPosBlue);
        enemyBlue2.setPositiongEnemyHeli(xPosBlue2, yPosBlue2);
        // Update posisi awal macan
		yPosEnemyTiger = -40;
		xPosEnemyTiger = 50;
		for (int i = 0; i < enemyTiger.length; i++) {
			enemyTiger[i].setPositiongEnemy1(xPosEnemyTiger += 35, yPosEnemyTiger);
			enemyTiger[i].setVisible(true);
			enemyTiger[i].health = 6;
		}
        // reset musuh dan juga bullet
        for (int i = 0; i < peluru.length; i++)
            peluru[i].setVisible(false);
        for (int i = 0; i < bulTurret.length; i++)
            bulTurret[i].setVisible(false);
        for (int i = 0; i < enemy2.length; i++) {
            enemy2[i].setPositiongEnemy2(50, yPos2 * (i + 1));
            enemy3[i].setPositiongEnemy2(150, yPos3 * (i + 1));
        }
        for (int i = 0; i < bulletCenter.length; i++) {
            bulletCenter[i].setVisible(false);
            bulletLeft[i].setVisible(false);
            bulletRight[i].setVisible(false);
            bullLaserLeft[i].setVisible(false);
            bullLaserRight[i].setVisible(false);
            
            bulletLeft[i].setImage(iBullet2, 12, 12);
            bulletRight[i].setImage(iBullet2, 12, 12);
            
            bulletCenter[i].setPosition(0, -40);
            bulletLeft[i].setPosition(0, -40);
            bulletRight[i].setPosition(0, -40);
            bullLaserLeft[i].setPosition(0, -40);
            bullLaserRight[i].setPosition(0, -40);
        }

        for (int i = 0; i < pelor.length; i++) {
            pelor[i].setVisible(false);
            pelor2[i].setVisible(false);
            pelor3[i].setVisible(false);
            pelor4[i].setVisible(false);
            pelor5[i].setVisible(false);
            pelor6[i].setVisible(false);
            pelor7[i].setVisible(false);
            pelor8[i].setVisible(false);
        }
        spawnTimer = 4000;
        // Atur ulang posisi pesawat dan item
        ship.setPosition(GameCore.WIDTH / 2 - ship.getWidth() / 2, HEIGHT - 75);
        items.setLocation(rand.nextInt(WIDTH) - 30, -50);
        // Set background level
        gameMap.loadLevel(ResourceManager.level);
        // Boss
        sBEnemy2.setFrame(0);
        sBEnemy2.setImage(iBEnemy[3], 62, 75);
        sBEnemy2.setPosition(0, sBEnemy2.getHeight() * (-1 * 2));
        sBEnemy2.setVisible(true);
    }

    /**
     * Level 6
     * statePlay 2 on
     * dialogue 16
     * MINIBOS not active
     * life player = 3
     */
    private void setupLevel6() {
        ResourceManager.level = 6;
        // Set variabel umum lain nya
        randomInt = 0;
        dialogue.index = 16;
        dialogueActive = true;
        dialogue.muncul = 0;
        dialogueActive2=false;
        bossPhaseTimer = 0;
        statePlay = 2;
        // pengaturan umum
        sBEnemy2.showBoss = false;
        sBEnemy2.active =true;
        sBEnemy2.showMinibos = false;
        sBEnemy2.stateLife=0;
        sBEnemy2.stateFire=1;
        isPlay = false;
        // BOMB serta LIFE Inisialisasi ulang 
        Ship.BOMB = 2;
        xBar = 64;
        Ship.LIFE = 3;
        
        // Reset counter
        count = 0;
        countBos = 0;
        countTime = 0;
        countEnemyHit = 0;
        countBulletEnemy = 0;
        countEnemyPesawat = 0;
        countSpecial = 0;
        // Sembunyikan sprite
        targetSprite.setVisible(false);
        blowSprite.setVisible(false);
        // Mengatur ulang posisi heli harus di luar bingkai.
        yPosBlue = -20;
        xPosBlue = -30;
        xPosBlue2 = 310;
        yPosBlue2 = -60;
        enemyBlue.setPositiongEnemyHeli(xPosBlue, yPosBlue);
        enemyBlue2.setPositiongEnemyHeli(xPosBlue2, yPosBlue2);
        // Update posisi awal macan
		yPosEnemyTiger = -40;
		xPosEnemyTiger = 50;
		for (int i = 0; i < enemyTiger.length; i++) {
			enemyTiger[i].setPositiongEnemy1(xPosEnemyTiger += 35, yPosEnemyTiger);
			enemyTiger[i].setVisible(true);
			enemyTiger[i].health = 6;
		}
        // reset musuh dan juga bullet
        for (int i = 0; i < peluru.length; i++)
            peluru[i].setVisible(false);
        for (int i = 0; i < bulTurret.length; i++)
            bulTurret[i].setVisible(false);
        for (int i = 0; i < enemy2.length; i++) {
            enemy2[i].setPositiongEnemy2(50, yPos2 * (i + 1));
            enemy3[i].setPositiongEnemy2(150, yPos3 * (i + 1));
        }
        for (int i = 0; i < bulletCenter.length; i++) {
            bulletCenter[i].setVisible(false);
            bulletLeft[i].setVisible(false);
            bulletRight[i].setVisible(false);
            bullLaserLeft[i].setVisible(false);
            bullLaserRight[i].setVisible(false);
            
            bulletLeft[i].setImage(iBullet2, 12, 12);
            bulletRight[i].setImage(iBullet2, 12, 12);
            
            bulletCenter[i].setPosition(0, -40);
            bulletLeft[i].setPosition(0, -40);
            bulletRight[i].setPosition(0, -40);
            bullLaserLeft[i].setPosition(0, -40);
            bullLaserRight[i].setPosition(0, -40);
        }

        for (int i = 0; i < pelor.length; i++) {
            pelor[i].setVisible(false);
            pelor2[i].setVisible(false);
            pelor3[i].setVisible(false);
            pelor4[i].setVisible(false);
            pelor5[i].setVisible(false);
            pelor6[i].setVisible(false);
            pelor7[i].setVisible(false);
            pelor8[i].setVisible(false);
        }
        spawnTimer = 5000;
        // Atur ulang posisi pesawat dan item
        ship.setPosition(GameCore.WIDTH / 2 - ship.getWidth() / 2, HEIGHT - 75);
        items.setLocation(rand.nextInt(WIDTH) - 30, -50);
        // Set background level
        gameMap.loadLevel(ResourceManager.level);
        // Boss
        sBEnemy2.setFrame(0);
        // The larger 94x113 frame puts this boss at y = -226 before it enters.
        sBEnemy2.setImage(iBEnemy[4], 94, 113);
        sBEnemy2.setPosition(0, sBEnemy2.getHeight() * (-1 * 2));
        sBEnemy2.setVisible(true);
    }

    /**
     * Level 7
     * statePlay 2 on
     * dialogue 20
     */
    private void setupLevel7() {
        // Only the level, dialogue and play state are set here. Lives, bombs, bullets, enemies and
        // the map keep whatever the previous level left.
        ResourceManager.level = 7;
        // Set variabel umum lainnya
        randomInt = 0;
        dialogue.index = 20;
        dialogueActive = true;
        dialogue.muncul = 0;
        dialogueActive2 = false;
        statePlay = 2;
    }

	public int countEnemyPesawat = 0;
	/**
	 * 64 is also the value every level setup writes back, so the bar starts from the same point in
	 * each level.
	 */
	public int xBar = 64;
	public int count = 0;
	public int countBos = 0;
	private boolean dialogueActive,	dialogueActive2;

	private Dialogue dialogue;
	
	// === COUNTER & STATISTIK ===
	private int bossPhaseTimer;
	public boolean isPlay;
	public int countBulletEnemy = 0;
	private int countEnemyHit;

	// === POSISI ENEMY ===
	public int xPosBlue, yPosBlue;
	public int xPosBlue2, yPosBlue2;
	public int yPos, yPos2, yPos3, xPosEnemyTiger, yPosEnemyTiger;

	public int statePlay;

	public int randomInt;
	public Random rand;
}

package unnamed;
import java.util.Random;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

public class TestLoadImage extends Screen {
	private CounterFlight counterFlight;
	private int spawnTimer;
	public int count = 0;
	public int countBos = 0;
	public int countBulletEnemy = 0;
	public int countEnemyPesawat = 0;
	public int xBar = 64;
	private BitmapFont font;
	private Image overlayImage;
	private Image barBackground;
	public static int WIDTH;
	public static int HEIGHT;
	public Image iBullet;
	public BossSprite sBEnemy2;
	public ASMSprite sExplode;
	public ASMSprite jetExplode;
	public Image bulletImages;
	public LayerManager layerMan;
	public Bullet[] peluru;
	public Bullet[] bulletLeft;
	public Bullet[] bulletRight;
	public Bullet[] bulletCenter;
	
	public Bullet[] bullLaserLeft;
	public Bullet[] bullLaserRight;
	
	public Bullet[] pelor;
	public Bullet[] pelor2;
	public Bullet[] pelor3;
	public Bullet[] pelor4;
	
	public Bullet[] bulRight;
	public Bullet[] bulLeft;
	public Bullet[] bulLaser;
	public int NUM_BULLET_ENEMY;
	public Image iEnemyTurret;
	public EnemyTurret enemyTur[];
	public Enemy enemyBlue;
	public Enemy enemyBlue2;
	public int randomInt;
	public Random rand;
	public int xPosBlue;
	public int yPosBlue;
	public int xPosBlue2;
	public int yPosBlue2;
	public Ship ship;
	private int countSpecial;
	private int enemyCount2;
	private Image backgroundImage;
	private Sprite blowSprite;
	private Sprite targetSprite;

	/**
	 * Runs one boss frame. Fire mode 3 is the laser, mode 2 is normal spread fire, and mode 1 does
	 * nothing. Bullet movement and the player-hit checks happen only in the branch for the current
	 * mode.
	 */
	private void updateBoss() {
		if (sBEnemy2.showBoss) {
			sBEnemy2.setVisible(true);
			//stateFire boss 3 adalah state laser, jadi jika bukan 3 (bukan laser) diperbolehkan
			//state bos normal saat dibuat
			if (sBEnemy2.stateFire != 3) {
				// While spawnTimer is positive and the boss is not in laser mode, it is forced
				// back to mode 2 every frame. Mode 3 can therefore only be entered from case 2,
				// when shootStateLaser runs down to zero.
				if (spawnTimer > 0) {
					//move boss
					sBEnemy2.patrol();
					//bos normal setelah laser selesai
					sBEnemy2.stateFire = 2;
				}
			}
			switch (sBEnemy2.stateFire) {
				case 1:
					break;
				case 2:
					//boss normal
					//reset spasi laser/corrobarang
					for (int i = 0; i < bullLaserLeft.length; i++) { 
						bullLaserLeft[i].setVisible(false);
						bullLaserRight[i].setVisible(false);
					}
					//member nilai laser ke 0
					sBEnemy2.countLaser = 0;
					// Each normal-fire frame uses up one tick of shootStateLaser. After the laser
					// ends it is set to 100, so about 100 normal frames pass before the next laser
					// phase.
					if (sBEnemy2.shootStateLaser > 0) {
						sBEnemy2.shootStateLaser--;
					} else {
						//laser mode
						sBEnemy2.stateFire = 3;
					}
					//boss untuk move bullet tengah
					for (int i = 0; i < bulletCenter.length; i++) {
						if (bulletCenter[i].isAppear()) {
							bulletCenter[i].advance();
							// Check for collision
							if (!ship.die) {
								checkPlayerHit(ship, bulletCenter[i]);
							}
						}
					}	
					//boss untuk move bullet kiri
					for (int i = 0; i < bulletLeft.length; i++) {
						if (bulletLeft[i].isAppear()) {
							bulletLeft[i].advance();
							// Check for collision
							if (!ship.die) {
								checkPlayerHit(ship, bulletLeft[i]);
							}
						}
					}
					//boss untuk move bullet kanan
					for (int i = 0; i < bulletRight.length; i++) {
						if (bulletRight[i].isAppear()) {
							bulletRight[i].advance();
							// Check for collision
							if (!ship.die) {
								checkPlayerHit(ship, bulletRight[i]);
							}
						}
					}	
					break;
				// Entering laser mode hides every spread bullet, so none of them stay on screen or
				// keep hitting the player during the laser.
				case 3:
					//boss dalam kondisi lasermod/corrobarang
					for (int i = 0; i < bulletCenter.length; i++) {
						bulletCenter[i].setVisible(false);
					}
					for (int i = 0; i < bulletLeft.length; i++) {
						bulletLeft[i].setVisible(false);

					}
					for (int i = 0; i < bulletRight.length; i++) {
						bulletRight[i].setVisible(false);

					}					
					for (int i = 0; i < bullLaserLeft.length; i++) {
						if (bullLaserLeft[i].isAppear()) {
							bullLaserLeft[i].advance();
							// Check for collision
							if (!ship.die) {
								checkPlayerHit(ship, bullLaserLeft[i]);
								// countLaser rises once per visible left laser bullet per frame,
								// and only while the ship is alive. The laser phase therefore
								// lasts until 1000 such ticks have built up, not 1000 frames. It
								// pauses completely while the ship is dead.
								if (sBEnemy2.countLaser < 1000) {
									sBEnemy2.countLaser++;
								} else {
									sBEnemy2.stateFire = 2;//lanjut normal
									sBEnemy2.shootStateLaser = 100;
								}
							}
						}
						if (bullLaserRight[i].isAppear()) {
							bullLaserRight[i].advance();
							// Check for collision
							if (!ship.die) {
								checkPlayerHit(ship, bullLaserRight[i]);				
							}
						}
					}
					break;
			}
			// Check if explosion should be removed
			if (jetExplode.getFrame() >= 3) {
				layerMan.remove(jetExplode);
			}
			// All three boss shot clocks count down every frame the boss is shown, whatever the
			// fire mode.
			sBEnemy2.shotClock--;
			sBEnemy2.shotClock2--;
			sBEnemy2.shotClock3--;
			this.countBos++;
			// countBos cycles through 0..24, so shootBos is handed one of 25 rotating slot
			// indices.
			if (this.countBos > 24) {
				this.countBos = 0;
			}
			sBEnemy2.shootBos(0, countBos, 0,-8);
			// Check if boss has finished moving
			if (spawnTimer > 0 && spawnTimer <= 1400) {
				sBEnemy2.stateLife = 1;
				sBEnemy2.animateExplosion();
				sBEnemy2.patrol();			
				sBEnemy2.setFrame(1);
			}
			// Update stage
			if (spawnTimer <= 0) {
				try {
					updateStage();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * This does the same work as updateBoss, step for step. A change to one usually has to be made
	 * in the other too.
	 */
	private void updateBossSecond() {
		if (sBEnemy2.showBoss) {
			sBEnemy2.setVisible(true);
			//stateFire boss 3 adalah state laser, jadi jika bukan 3 (bukan laser) diperbolehkan
			//state bos normal saat dibuat
			if (sBEnemy2.stateFire != 3) {
				if (spawnTimer > 0) {
					//move boss
					sBEnemy2.patrol();
					//bos normal setelah laser selesai
					sBEnemy2.stateFire = 2;
				}
			}
			switch (sBEnemy2.stateFire) {
				case 1:
					break;
				case 2:
					//boss normal
					//reset spasi laser/corrobarang
					for (int i = 0; i < bullLaserLeft.length; i++) { 
						bullLaserLeft[i].setVisible(false);
						bullLaserRight[i].setVisible(false);
					}
					//member nilai laser ke 0
					sBEnemy2.countLaser = 0;
					if (sBEnemy2.shootStateLaser > 0) {
						sBEnemy2.shootStateLaser--;
					} else {
						//laser mode
						sBEnemy2.stateFire = 3;
					}
					//boss untuk move bullet tengah
					for (int i = 0; i < bulletCenter.length; i++) {
						if (bulletCenter[i].isAppear()) {
							bulletCenter[i].advance();
							// Check for collision
							if (!ship.die) {
								checkPlayerHit(ship, bulletCenter[i]);
							}
						}
					}	
					//boss untuk move bullet kiri
					for (int i = 0; i < bulletLeft.length; i++) {
						if (bulletLeft[i].isAppear()) {
							bulletLeft[i].advance();
							// Check for collision
							if (!ship.die) {
								checkPlayerHit(ship, bulletLeft[i]);
							}
						}
					}
					//boss untuk move bullet kanan
					for (int i = 0; i < bulletRight.length; i++) {
						if (bulletRight[i].isAppear()) {
							bulletRight[i].advance();
							// Check for collision
							if (!ship.die) {
								checkPlayerHit(ship, bulletRight[i]);
							}
						}
					}	
					break;
				case 3:
					//boss dalam kondisi lasermod/corrobarang
					for (int i = 0; i < bulletCenter.length; i++) {
						bulletCenter[i].setVisible(false);
					}
					for (int i = 0; i < bulletLeft.length; i++) {
						bulletLeft[i].setVisible(false);

					}
					for (int i = 0; i < bulletRight.length; i++) {
						bulletRight[i].setVisible(false);

					}					
					for (int i = 0; i < bullLaserLeft.length; i++) {
						if (bullLaserLeft[i].isAppear()) {
							bullLaserLeft[i].advance();
							// Check for collision
							if (!ship.die) {
								checkPlayerHit(ship, bullLaserLeft[i]);
								if (sBEnemy2.countLaser < 1000) {
									sBEnemy2.countLaser++;
								} else {
									sBEnemy2.stateFire = 2;//lanjut normal
									sBEnemy2.shootStateLaser = 100;
								}
							}
						}
						if (bullLaserRight[i].isAppear()) {
							bullLaserRight[i].advance();
							// Check for collision
							if (!ship.die) {
								checkPlayerHit(ship, bullLaserRight[i]);				
							}
						}
					}
					break;
			}
			// Check if explosion should be removed
			if (jetExplode.getFrame() >= 3) {
				layerMan.remove(jetExplode);
			}
			sBEnemy2.shotClock--;
			sBEnemy2.shotClock2--;
			sBEnemy2.shotClock3--;
			this.countBos++;
			if (this.countBos > 24) {
				this.countBos = 0;
			}
			sBEnemy2.shootBos(0, countBos, 0, -8);
			// Check if boss has finished moving
			if (spawnTimer > 0 && spawnTimer <= 1400) {
				sBEnemy2.stateLife = 1;
				sBEnemy2.animateExplosion();
				sBEnemy2.patrol();			
				sBEnemy2.setFrame(1);
			}
			// Update stage
			if (spawnTimer <= 0) {
				try {
					updateStage();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Moves each turret, fires its bullets and checks hits both ways. Turrets that have dropped
	 * below the screen are respawned, but only while the boss is absent.
	 */
	private void updateEnemyTurrets(){
		for (int i = 0; i < enemyTur.length; i++) {
			this.enemyTur[i].updateBullets();
			if (this.enemyTur[i].getY() > HEIGHT) {
				if(!sBEnemy2.showBoss){
				// The x position falls in -50..WIDTH-51. The y position is lifted by a random
				// amount times the turret's index, so turret 0 reappears just above the top edge
				// and later turrets are stacked higher.
				this.enemyTur[i].setPosition(
						this.rand.nextInt(WIDTH) - 50, - rand.nextInt(HEIGHT) * i
								- this.enemyTur[i].getHeight());
				this.enemyTur[i].move(0, 0);
				this.enemyTur[i].setImage(this.iEnemyTurret, 98, 100);
				// A respawned turret gets its image and full health back. Otherwise it would come
				// back already destroyed.
				this.enemyTur[i].health = this.enemyTur[i].HEALTH_TURRET;
				}
			} else {
				this.enemyTur[i].move(0, 1);
				// Update shot clock
				this.enemyTur[i].shotClock--;
				this.enemyTur[i].index++;
				// The bullet slot index wraps within 0..NUM_BULLET_ENEMY-1.
				if (this.enemyTur[i].index > NUM_BULLET_ENEMY - 1) {
					this.enemyTur[i].index = 0;
				}
				// get shoot angle
				int shootAngle = this.enemyTur[i].getAngle(this.ship.getX(),
						this.ship.getY());
				// check if enemyTur can shoot a bullet
				if (this.enemyTur[i].health > 0) {
					this.enemyTur[i].shoot(shootAngle, this.enemyTur[i].index, 0,
							7);
					checkTurretHit(enemyTur[i], targetSprite);
				}
				// untuk normal turret
				// Update enemy turret bullets
				for (int i2 = 0; i2 < this.enemyTur[i].bullet.length; i2++) {
					this.enemyTur[i].bullet[i2].nextFrame();
					// Move the bullet
					this.enemyTur[i].bullet[i2].advance();

					// Check for collision
					checkPlayerHit(this.ship, this.enemyTur[i].bullet[i2]);
				}
				//tembakan ship ke turret musuh 
				switch (this.ship.stateFire) {
				case 1:
					for (int i2 = 0; i2 < this.peluru.length; i2++) {
						if (this.peluru[i2].isAppear()) {
							checkTurretHit(enemyTur[i], this.peluru[i2]);
						}
					}
					break;
				case 2:
					for (int i2 = 0; i2 < this.peluru.length; i2++) {
						if (this.peluru[i2].isAppear()) {
							checkTurretHit(enemyTur[i], this.peluru[i2]);
						}
					}
					break;
				case 3:
					for (int i2 = 0; i2 < this.peluru.length; i2++) {
						if (this.peluru[i2].isAppear()) {
							checkTurretHit(enemyTur[i], this.peluru[i2]);
						}
					}
					for (int i2 = 0; i2 < this.bulLeft.length; i2++) {
						if (this.bulLeft[i2].isAppear()) {
							checkTurretHit(enemyTur[i], this.bulLeft[i2]);
						}
					}
					for (int i2 = 0; i2 < this.bulRight.length; i2++) {
						if (this.bulRight[i2].isAppear()) {
							checkTurretHit(enemyTur[i], this.bulRight[i2]);
						}
					}
					break;
					
				case 4:
					for (int i2 = 0; i2 < this.bulLaser.length; i2++) {
						if (this.bulLaser[i2].isAppear()) {
							checkTurretHit(enemyTur[i], this.bulLaser[i2]);
						}
					}
					break;
				}
			}
		}	
	}
	
	/**
	 * Moves the player's shots, checks them against the boss, handles auto-fire and handles death.
	 */
	private void updatePlayer() {
		// Check for collision
		checkBulletHit(sBEnemy2, targetSprite);

		switch (Ship.stateFire) {
			case 1: {
				for (int i = 0; i < peluru.length; i++) {
					// Mode 1 uses 8x9 bullet frames, while modes 2 and 3 use 18x19 frames from
					// iBullet. The image is set again every frame, so a change of mode takes
					// effect at once.
					peluru[i].setImage(bulletImages, 8, 9);
					if (peluru[i].isAppear()) {
						peluru[i].advance();
						// Check for collision
						checkBulletHit(sBEnemy2, peluru[i]);
						if (peluru[i].getY() < 0) {
							// removed explode
							layerMan.remove(sExplode);
						}
					}
				}
			}
				break;
			case 2: {
				for (int i = 0; i < peluru.length; i++) {
					peluru[i].setImage(iBullet, 18, 19);
					if (peluru[i].isAppear()) {
						peluru[i].advance();
						// Check for collision
						checkBulletHit(sBEnemy2, peluru[i]);
						if (peluru[i].getY() < 0) {
							// removed explode
							layerMan.remove(sExplode);
						}
					}
				}
			}
				break;
			case 3:
				//tembakan spasi pas spesial doubleshot ke boss
				ship.speedBullet = 15;
				for (int i = 0; i < peluru.length; i++) {
					peluru[i].setImage(iBullet, 18, 19);
					if (peluru[i].isAppear()) {
						peluru[i].advance();
						// Check for collision
						checkBulletHit(sBEnemy2, peluru[i]);
						if (peluru[i].getY() < 0) {
							// removed explode
							layerMan.remove(sExplode);
						}
					}
				}
				//tembakan spasi pas spesial doubleshot ke boss
				for (int i = 0; i < bulLeft.length; i++) {
					if (bulLeft[i].isAppear()) {
						// Check for collision_Boss
						checkBulletHit(sBEnemy2, bulLeft[i]);
						if (bulLeft[i].getY() < 0) {
							layerMan.remove(sExplode);
						}
					}
				}
				for (int i = 0; i < bulRight.length; i++) {
					if (bulRight[i].isAppear()) {
						checkBulletHit(sBEnemy2, bulRight[i]);
						if (bulRight[i].getY() < 0) {
							layerMan.remove(sExplode);
						}
					}
				}
				break;
			case 4:
				//tembakan spasi pas spesial lasershot ke boss
				ship.speedBullet = 15;
				for (int i = 0; i < bulLaser.length; i++) {
					if (bulLaser[i].isAppear()) {
						// Check for collision_Boss
						checkBulletHit(sBEnemy2, bulLaser[i]);
						if (bulLaser[i].getY() < 0) {
							layerMan.remove(sExplode);
						}
					}
				}
				// Laser mode hides the main bullets so only the laser can hit.
				for (int i = 0; i < peluru.length; i++) {
					peluru[i].setVisible(false);
				}
			break;
		}
		// Only shoot if autoFire is true
		if (Ship.autoFire) {
			this.count++;
			// count cycles through 0..24 and is passed as the ship's bullet slot index.
			if (this.count > 24) {
				this.count = 0;
			}
			// Shoot a bullet straight up
			ship.shoot(0, this.count, 0,ship.speedBullet);
			
            // Update shot clock
			ship.shotClock--;
		}//shoot
		// LIFE is held at zero and the bar is emptied. The game-over screen is shown only after
		// the death animation passes frame 5, and then the in-game objects are released.
		if (Ship.LIFE <= 0) {
			this.xBar = 0;
			Ship.LIFE = 0;
			ship.animate();
			resetPositions();

			if (ship.getFrame() > 5) {
				this.counterFlight.showGameOverScreen();
				this.nullIngame();
			}
		}
		ship.updateBullets();
	}

	/**
	 * Moves the two blue enemies, handles collisions with the player's shots and the ship, fires
	 * their bullets, and respawns them in pairs.
	 */
	private void updateBlueEnemies(){
		this.enemyBlue.moveBlue1();
		this.enemyBlue2.moveBluee2();
		
		this.enemyBlue.update();
		this.enemyBlue2.update();
		
		checkEnemyHit(this.enemyBlue, targetSprite);
		checkEnemyHit(this.enemyBlue2, targetSprite);
		
		// One bullet index is shared by both enemies. It is incremented here and wrapped to
		// 0..NUM_BULLET_ENEMY-1 only after the hit checks.
		this.countBulletEnemy++;
		if(!this.ship.die){
			handleCollision(this.enemyBlue, this.ship);
			handleCollision(this.enemyBlue2, this.ship);
		}
		//tembakan ship ke musuh bared
		switch (Ship.stateFire) {
		case 1: {
			for (int i = 0; i < peluru.length; i++) {
				if (peluru[i].isAppear()) {
					checkEnemyHit(enemyBlue, peluru[i]);
					checkEnemyHit(enemyBlue2, peluru[i]);
				}
			}
		}
			break;
		case 2: {
			for (int i = 0; i < peluru.length; i++) {
				if (peluru[i].isAppear()) {
					checkEnemyHit(enemyBlue, peluru[i]);
					checkEnemyHit(enemyBlue2, peluru[i]);
				}
			}
		}
			break;
		case 3:
			for (int i = 0; i < peluru.length; i++) {
				if (peluru[i].isAppear()) {
					checkEnemyHit(enemyBlue, peluru[i]);
					checkEnemyHit(enemyBlue2, peluru[i]);
				}
			}
			for (int i = 0; i < bulLeft.length; i++) {
				if (bulLeft[i].isAppear()) {
					checkEnemyHit(enemyBlue, bulLeft[i]);
					checkEnemyHit(enemyBlue2, bulLeft[i]);
				}
			}
			for (int i = 0; i < bulRight.length; i++) {
				if (bulRight[i].isAppear()) {
					checkEnemyHit(enemyBlue, bulRight[i]);
					checkEnemyHit(enemyBlue2, bulRight[i]);
				}
			}
			break;
		case 4:
			for (int i = 0; i < bulLaser.length; i++) {
				if (bulLaser[i].isAppear()) {
					checkEnemyHit(enemyBlue, bulLaser[i]);
					checkEnemyHit(enemyBlue2, bulLaser[i]);
				}
			}
		break;
		}
		
		// Reset enemy bullet index
		if (this.countBulletEnemy > this.NUM_BULLET_ENEMY - 1) {
			this.countBulletEnemy = 0;
		}
		//tembakan musuh bared
		// ---------------------------------------------
				if(this.enemyBlue.isVisible() && !this.enemyBlue.hit){
					this.enemyBlue.shotClockEnemy1--;
					this.enemyBlue.shootBulletEnemyBaredHijau(
							this.countBulletEnemy, 0, 8,60);
				}
				if(this.enemyBlue2.isVisible() && !this.enemyBlue2.hit){
					this.enemyBlue2.shotClockEnemy2--;
					this.enemyBlue2.shootBulletEnemy2(
							this.countBulletEnemy, 0, 8,60);
				}
		
		// Respawn both enemies once they have left the screen
		if(this.enemyBlue.getY()>HEIGHT && this.enemyBlue2.getY()>HEIGHT){
			if(!sBEnemy2.showBoss){
				yPosBlue = -this.enemyBlue.getHeight();
				xPosBlue = -this.enemyBlue.getWidth();		
				xPosBlue2 = GameCore.WIDTH  + this.enemyBlue.getWidth();
				yPosBlue2 =  - (this.enemyBlue.getHeight() << 1);
				this.enemyBlue.setPositiongEnemyHeli(xPosBlue,yPosBlue);
				this.enemyBlue.setFrame(2);
				this.enemyBlue.setVisible(true);
				this.enemyBlue.health = this.enemyBlue.HEALTH;
				
				this.enemyBlue2.setPositiongEnemyHeli(xPosBlue2,yPosBlue2);
				this.enemyBlue2.setFrame(1);
				this.enemyBlue2.setVisible(true);
				this.enemyBlue2.health = this.enemyBlue2.HEALTH;
				this.countEnemyPesawat++;
			}else{
				this.enemyBlue.setVisible(false);
				this.enemyBlue2.setVisible(false);
			}
			// randomInt is re-rolled to 0..4 on every respawn check, whether or not the pair
			// respawns.
			this.randomInt = this.rand.nextInt(5);
		}
		
				if(!sBEnemy2.showBoss){
					for (int i = 0; i < pelor.length; i++) {
						pelor[i].advanceBulletBaredHijau1();
						if(pelor[i].getY() > HEIGHT){
							pelor[i].setVisible(false);
						}
						// Bullets from a blue enemy can hurt the ship only while that enemy is
						// visible and has not been hit. Its bullets still in flight do no damage
						// once the enemy has been hit.
						if(this.enemyBlue.isVisible() && !this.enemyBlue.hit){
								if(!this.ship.die)
									checkPlayerHit(this.ship, pelor[i]);	
						}
					}
					for (int i = 0; i < pelor2.length; i++) {
						pelor2[i].advanceBulletBaredHijau1();
						if(pelor2[i].getY() > HEIGHT){
							pelor2[i].setVisible(false);
						}
						if(this.enemyBlue.isVisible() && !this.enemyBlue.hit){
								if(!this.ship.die)
									checkPlayerHit(this.ship, pelor2[i]);
						}
					}
					
					for (int i = 0; i < pelor3.length; i++) {
						pelor3[i].advanceBulletBaredHijau1();
						if(pelor3[i].getY() > HEIGHT){
							pelor3[i].setVisible(false);
						}
						if(this.enemyBlue2.isVisible() && !this.enemyBlue2.hit){
								if(!this.ship.die)
									checkPlayerHit(this.ship, pelor3[i]);
						}
					}
					for (int i = 0; i < pelor4.length; i++) {
						pelor4[i].advanceBulletBaredHijau1();
						if(pelor4[i].getY() > HEIGHT){
							pelor4[i].setVisible(false);
						}
						if(this.enemyBlue2.isVisible() && !this.enemyBlue2.hit){
								if(!this.ship.die)
									checkPlayerHit(this.ship, pelor4[i]);
						}
					}
				}else{
					// pelor2, pelor3 and pelor4 are indexed with pelor's length, so they must all
					// be at least that long.
					for (int i = 0; i < pelor.length; i++) {
						pelor[i].setVisible(false);
						pelor2[i].setVisible(false);
						pelor3[i].setVisible(false);
						pelor4[i].setVisible(false);
					}
				}
	}
}

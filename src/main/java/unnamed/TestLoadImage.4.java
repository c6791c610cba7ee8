package unnamed;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Player;

import net.sourceforge.floggy.persistence.FloggyException;
import net.sourceforge.floggy.persistence.PersistableManager;

public class TestLoadImage extends Screen {

	private Image backgroundImage;
	private Sprite blowSprite;
	public ASMSprite jetExplode;
	public Player boomPlayer;

	private BitmapFont bitmapFont;
	private BitmapFont font;
	private boolean gameOver;
	public boolean clearmision;
	public boolean isPlay;

	// Boss fight phase counter: above 1400 first phase, 1..1400 second phase, 0 or less defeated
	private int spawnTimer;
	public LayerManager layerMan;
	private Record hiscoreRecord;
	public int countBos = 0;
	public int xBar = 64;
	public Ship ship;
	
	public BossSprite sBEnemy2;
	private Image overlayImage;
	public Bullet[] bulletCenter;
	public Bullet[] bulletRight;
	public Bullet[] bulletLeft;
	public Bullet[] bulletLeftTurret1;
	public Bullet[] bulletLeftTurret2;
	public Bullet[] bulletRightTurret1;
	public Bullet[] bulletRightTurret2;
	public Bullet[] bullLaserLeft;
	public Bullet[] bullLaserRight;

	private int countSpecial;

	
	/**
	 * Pixel-level collision test. A hit sets gameOver, sets Ship.stateFire to 1 and shrinks xBar
	 * by 10 - Ship.DEF, so a DEF of 4 costs 6 points of bar.
	 */
	private void handleCollision(Sprite ship, Sprite enemy) {
		if (ship.collidesWith(enemy, true)) {
			gameOver = true;
			Ship.stateFire = 1;
			xBar = xBar - (10 - Ship.DEF);
			jetExplode.setPosition(ship.getX() + ship.getWidth() / 2
					- jetExplode.getWidth() / 2, ship.getY() + enemy.getHeight()
					/ 2 - jetExplode.getHeight() / 2);
			// Index 1 in a LayerManager sits just under the topmost layer, so the explosion draws
			// above most of the scene.
			layerMan.insert(jetExplode, 1);
			jetExplode.setAnimating(true);
			// The explosion sound plays only with music on. Any failure to start the player is
			// printed and the hit still counts.
			if (ResourceManager.music) {
				try {
					boomPlayer.start();
				} catch (Exception e) {
					System.out.println("error explosion sound");
				}
			}
		}
	}

	/**
	 * Runs each frame once spawnTimer has reached 0 or less. The boss rises 1 pixel per frame
	 * until its y drops below -128. Only then does it award 150 score and 30 coins, reset
	 * positions and move to the next level.
	 */
	private void updateStage() {
		switch (ResourceManager.level) {
		case 1:
			blowSprite.setVisible(false);
			sBEnemy2.stateLife = 2;
			sBEnemy2.active = true;
			sBEnemy2.animateExplosion();
			// These loops index 0..24 directly, so every bullet array they touch needs at least 25
			// entries.
			for (int i = 0; i < 25; i++) {
				bulletLeft[i].setVisible(false);
				bullLaserLeft[i].setVisible(false);
				bulletCenter[i].setVisible(false);
				bulletRight[i].setVisible(false);
				bullLaserRight[i].setVisible(false);
			}
			// The pay-out block runs on the single frame the boss crosses y = -128, because
			// setPosition(0, -50) puts it back above that line.
			if (sBEnemy2.getY() < -128) {
				ResourceManager.score += 150;
				Ship.COIN += 30;
				sBEnemy2.setPosition(0, -50);
				resetPositions();
				clearmision = true;
				setLevelAndReset(2);
			} else {
				sBEnemy2.move(0, -1);
				blowSprite.move(0, -1);
			}
			break;
		case 2:
			blowSprite.setVisible(false);
			sBEnemy2.stateLife = 2;
			sBEnemy2.active = true;
			sBEnemy2.animateExplosion();
			for (int i = 0; i < 25; i++) {
				bulletLeft[i].setVisible(false);
				bullLaserLeft[i].setVisible(false);
				bulletCenter[i].setVisible(false);
				bulletRight[i].setVisible(false);
				bullLaserRight[i].setVisible(false);
			}
			if (sBEnemy2.getY() < -128) {
				ResourceManager.score += 150;
				Ship.COIN += 30;
				sBEnemy2.setPosition(0, -50);
				resetPositions();
				clearmision = true;
				setLevelAndReset(3);
			} else {
				sBEnemy2.move(0, -1);
				blowSprite.move(0, -1);
			}
			break;
		case 3:
			blowSprite.setVisible(false);
			sBEnemy2.stateLife = 2;
			sBEnemy2.animateExplosion();
			for (int i = 0; i < 25; i++) {
				bulletLeft[i].setVisible(false);
				bulletCenter[i].setVisible(false);
				bulletRight[i].setVisible(false);
				bullLaserLeft[i].setVisible(false);
				bullLaserRight[i].setVisible(false);
			}
			if (sBEnemy2.getY() < -128) {
				ResourceManager.score += 150;
				Ship.COIN += 30;
				sBEnemy2.setPosition(0, -50);
				resetPositions();
				clearmision = true;
				setLevelAndReset(4);
			} else {
				sBEnemy2.move(0, -1);
				blowSprite.move(0, -1);
			}
			break;
		case 4:
			blowSprite.setVisible(false);
			sBEnemy2.stateLife = 2;
			sBEnemy2.animateExplosion();
			for (int i = 0; i < 25; i++) {
				bulletLeft[i].setVisible(false);
				bulletCenter[i].setVisible(false);
				bulletRight[i].setVisible(false);
				bullLaserLeft[i].setVisible(false);
				bullLaserRight[i].setVisible(false);
			}
			for (int i = 0; i < 25; i++) {
				bulletLeft[i].setVisible(false);
				bullLaserLeft[i].setVisible(false);
				bulletCenter[i].setVisible(false);
				bulletRight[i].setVisible(false);
				bullLaserRight[i].setVisible(false);
			}
			if (sBEnemy2.getY() < -128) {
				ResourceManager.score += 150;
				Ship.COIN += 30;
				sBEnemy2.setPosition(0, -50);
				resetPositions();
				clearmision = true;
				setLevelAndReset(5);
			} else {
				sBEnemy2.move(0, -1);
				blowSprite.move(0, -1);
			}
			break;
		case 5:
			blowSprite.setVisible(false);
			sBEnemy2.stateLife = 2;
			sBEnemy2.animateExplosion();
			for (int i = 0; i < 25; i++) {
				bulletLeft[i].setVisible(false);
				bulletCenter[i].setVisible(false);
				bulletRight[i].setVisible(false);
				bullLaserLeft[i].setVisible(false);
				bullLaserRight[i].setVisible(false);
			}
			if (sBEnemy2.getY() < -128) {
				ResourceManager.score += 150;
				Ship.COIN += 30;
				sBEnemy2.setPosition(0, -50);
				resetPositions();
				clearmision = true;
				setLevelAndReset(6);
			} else {
				sBEnemy2.move(0, -1);
				blowSprite.move(0, -1);
			}
			break;
		// Level 6 is the last stage. It moves on to level 7, stops play and saves instead of
		// setting clearmision.
		case 6:
			blowSprite.setVisible(false);
			sBEnemy2.stateLife = 2;
			sBEnemy2.animateExplosion();
			for (int i = 0; i < 25; i++) {
				bulletLeft[i].setVisible(false);
				bulletCenter[i].setVisible(false);
				bulletRight[i].setVisible(false);
				bullLaserLeft[i].setVisible(false);
				bullLaserRight[i].setVisible(false);
			}
			if (sBEnemy2.getY() < -128) {
				ResourceManager.score += 150;
				Ship.COIN += 30;
				sBEnemy2.setPosition(0, -50);
				resetPositions();
				// winScore is capped at 3, so repeated wins past the third change nothing.
				if (ResourceManager.winScore < 3) {
					ResourceManager.winScore++;
				}
				Ship.stateFire = 1;
				setLevelAndReset(7);
				isPlay = false;
				// The else-if unlocks at most one entry per win, and only when winScore has just
				// become 1 or 2.
				if (!ResourceManager.isUnlock[1]
						&& ResourceManager.winScore == 1) {
					ResourceManager.isUnlock[1] = true;
				} else if (!ResourceManager.isUnlock[2]
						&& ResourceManager.winScore == 2) {
					ResourceManager.isUnlock[2] = true;
				}
				// Saved after the unlock flags change, so the stored record includes them.
				saveGame();
			} else {
				sBEnemy2.move(0, -1);
			}
		}

	}

	public void saveGame() {
		try {
			hiscoreRecord.wscr = ResourceManager.winScore;
			// This assigns the array reference, so the record and ResourceManager share one array.
			hiscoreRecord.isunlock = ResourceManager.isUnlock;

			PersistableManager manager = PersistableManager
					.getInstance();
			manager.save(hiscoreRecord);
			System.out.println("save isunlock===="+ResourceManager.isUnlock[1]);			
		} catch (FloggyException p) {
			System.out.println("save ingame errror " + p);
		}
	}
	
	/**
	 * Per-frame boss logic for this variant. The first phase runs while stateLife is 0, the second
	 * while spawnTimer is in 1..1400, and the boss is cleared at 0 or below.
	 */
	private void updateBossFightNo4() {

		if (sBEnemy2.showBoss == true) {
			sBEnemy2.setVisible(true);
			if (spawnTimer > 0 && sBEnemy2.stateLife == 0) {

				for (int i = 0; i < bulletCenter.length; i++) {
					if (bulletCenter[i].isAppear()) {
						bulletCenter[i].advance();
						if (!ship.die) {
							checkPlayerHit(ship, bulletCenter[i]);
						}
					}
				}

				for (int i = 0; i < bulletLeftTurret1.length; i++) {
					if (bulletLeftTurret1[i].isAppear()) {
						bulletLeftTurret1[i].advance();
						if (!ship.die) {
							checkPlayerHit(ship, bulletLeftTurret1[i]);
						}
					}
				}

				for (int i = 0; i < bulletLeftTurret2.length; i++) {
					if (bulletLeftTurret2[i].isAppear()) {
						bulletLeftTurret2[i].advance();
						if (!ship.die) {
							checkPlayerHit(ship, bulletLeftTurret2[i]);
						}
					}
				}

				for (int i = 0; i < bulletRightTurret1.length; i++) {
					if (bulletRightTurret1[i].isAppear()) {
						bulletRightTurret1[i].advance();
						if (!ship.die) {
							checkPlayerHit(ship, bulletRightTurret1[i]);
						}
					}
				}

				for (int i = 0; i < bulletRightTurret2.length; i++) {
					if (bulletRightTurret2[i].isAppear()) {
						bulletRightTurret2[i].advance();
						if (!ship.die) {
							checkPlayerHit(ship, bulletRightTurret2[i]);
						}
					}
				}

				// Once the explosion animation reaches frame 3, it is taken out of the layer
				// manager.
				if (jetExplode.getFrame() >= 3) {
					layerMan.remove(jetExplode);
				}
				sBEnemy2.shotClock--;
				sBEnemy2.shootClockTurret--;

				sBEnemy2.patrol();

				// countBos cycles 0..24 and picks which bullet slot shootBos uses, so it must stay
				// below every bullet array length.
				countBos++;

				if (countBos > 24) {
					countBos = 0;
				}

				// countSpecial counts up to 31 before firing, so the special shot goes out once
				// every 32 frames.
				if (countSpecial <= 30) {
					countSpecial++;
				} else {
					sBEnemy2.shootBos(0, countBos, 0, -8);
					countSpecial = 0;
				}

			}
			
			// This can run in the same frame as the first-phase block above. That block does not
			// change spawnTimer, and this one sets stateLife to 1, so the first phase ends from
			// the next frame on.
			if (spawnTimer > 0 && spawnTimer <= 1400) {

				sBEnemy2.stateLife = 1;
				sBEnemy2.patrol();
				sBEnemy2.setFrame(1);
				sBEnemy2.animateExplosion();
				// A boss already in laser mode (3) keeps it. Any other state is forced back to
				// volley mode (2).
				if(sBEnemy2.stateFire!=3){
					sBEnemy2.patrol();
					sBEnemy2.stateFire = 2;
				}
				for (int i = 0; i < bulletLeftTurret1.length; i++) {
					bulletLeftTurret1[i].setVisible(false);
				}

				for (int i = 0; i < bulletLeftTurret2.length; i++) {
					bulletLeftTurret2[i].setVisible(false);
				}

				for (int i = 0; i < bulletRightTurret1.length; i++) {
					bulletRightTurret1[i].setVisible(false);

				}

				for (int i = 0; i < bulletRightTurret2.length; i++) {
					bulletRightTurret2[i].setVisible(false);

				}
				// Modes alternate. Mode 2 counts shootStateLaser down to 0, then switches to 3.
				// Mode 3 counts countLaser up to 1000, then returns to 2 with shootStateLaser set
				// to 100.
				switch (sBEnemy2.stateFire) {
				case 2:
					// Clearing countLaser here means each laser phase starts its 1000-frame count
					// from zero.
					sBEnemy2.countLaser = 0;
					if(sBEnemy2.shootStateLaser>0){
						sBEnemy2.shootStateLaser --;
					}else{
						sBEnemy2.stateFire = 3;
					}
					for (int i = 0; i < bulletCenter.length; i++) {
						if (bulletCenter[i].isAppear()) {
							bulletCenter[i].advance();
							if (!ship.die) {
								checkPlayerHit(ship, bulletCenter[i]);
							}
						}
					}
					for (int i = 0; i < bulletLeft.length; i++) {
						if (bulletLeft[i].isAppear()) {
							bulletLeft[i].advance();
							if (!ship.die) {
								checkPlayerHit(ship, bulletLeft[i]);
							}
						}
					}

					for (int i = 0; i < bulletRight.length; i++) {
						if (bulletRight[i].isAppear()) {
							bulletRight[i].advance();
							if (!ship.die) {
								checkPlayerHit(ship, bulletRight[i]);
							}
						}
					}
					// bullLaserRight is indexed with the bullLaserLeft bound, so both arrays must
					// be the same length.
					for (int i = 0; i < bullLaserLeft.length; i++) {
						bullLaserLeft[i].setVisible(false);
						bullLaserRight[i].setVisible(false);
					}

					break;
				case 3:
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
							if (!ship.die) {
								checkPlayerHit(ship, bullLaserLeft[i]);
								// countLaser only advances on frames where a left laser bullet is
								// visible and the ship is alive, so the laser phase can last
								// longer than 1000 frames.
								if(sBEnemy2.countLaser<1000){
									sBEnemy2.countLaser++;
								}else{
									sBEnemy2.stateFire = 2;
									sBEnemy2.shootStateLaser = 100;
								}								
							}
						}
						if (bullLaserRight[i].isAppear()) {
							bullLaserRight[i].advance();
							if (!ship.die) {
								checkPlayerHit(ship, bullLaserRight[i]);
							}
						}
					}
					break;
				}

				if (jetExplode.getFrame() >= 3) {
					layerMan.remove(jetExplode);
				}
				sBEnemy2.shotClock--;
				sBEnemy2.shotClock2--;
				sBEnemy2.shotClock3--;
				countBos++;
				if (countBos > 24) {
					countBos = 0;
				}
				// In the second phase, shootBos fires every frame with no countSpecial delay.
				sBEnemy2.shootBos(0, countBos, 0, -8);

			}			

			// Zero or less means the boss is defeated, and the exit sequence in updateStage takes
			// over.
			if (spawnTimer <= 0) {
				updateStage();
			}

		}
	}

	/**
	 * Per-frame boss logic for the other stages. showMinibos chooses between bullet-only and
	 * bullet-plus-laser patterns.
	 */
	private void updateBossFight() {

		if (sBEnemy2.showBoss == true) {
			sBEnemy2.setVisible(true);
			if (spawnTimer > 0 && sBEnemy2.stateLife == 0) {
				sBEnemy2.patrol();
				sBEnemy2.stateFire = 1;
				if (sBEnemy2.showMinibos == false) {

					for (int i = 0; i < bulletLeft.length; i++) {

						if (bulletLeft[i].isAppear()) {
							bulletLeft[i].advance();
							bulletLeft[i].setVisible(true);
							if (!ship.die) {
								checkPlayerHit(ship, bulletLeft[i]);
							}
						}
					}

					for (int i = 0; i < bulletRight.length; i++) {
						if (bulletRight[i].isAppear()) {
							bulletRight[i].advance();
							bulletRight[i].setVisible(true);
							if (!ship.die) {
								checkPlayerHit(ship, bulletRight[i]);
							}
						}
					}
				} else {
					for (int i = 0; i < bullLaserLeft.length; i++) {

						if (bullLaserLeft[i].isAppear()) {
							bullLaserLeft[i].advance();
							bullLaserLeft[i].setVisible(true);

							if (!ship.die) {
								checkPlayerHit(ship, bullLaserLeft[i]);
							}
						}
						if (bullLaserRight[i].isAppear()) {
							bullLaserRight[i].advance();
							bullLaserRight[i].setVisible(true);
							if (!ship.die) {
								checkPlayerHit(ship, bullLaserRight[i]);
							}
						}
					}
					for (int i = 0; i < bulletLeft.length; i++) {

						if (bulletLeft[i].isAppear()) {
							bulletLeft[i].advance();
							bulletLeft[i].setVisible(true);
							if (!ship.die) {
								checkPlayerHit(ship, bulletLeft[i]);
							}
						}
					}
				}

			}

			if (jetExplode.getFrame() >= 3) {
				layerMan.remove(jetExplode);
			}

			// countBos is advanced twice per frame here. The first wrap uses the bulletCenter
			// length and the second uses 24, so shootBos mostly gets every other slot.
			countBos++;
			if (countBos > bulletCenter.length - 1) {
				countBos = 0;
			}
			sBEnemy2.shotClock--;
			sBEnemy2.shotClock2--;
			sBEnemy2.shotClock3--;
			countBos++;
			if (countBos > 24) {
				countBos = 0;
			}
			// countSpecial counts up to 6, so this shot fires once every 7 frames.
			if (countSpecial <= 5) {
				countSpecial++;
			} else {
				sBEnemy2.shootBos(0, countBos, 0, -8);
				countSpecial = 0;
			}

		}

		// This block sits outside the showBoss check, so it runs whenever spawnTimer is in 1..1400
		// whether or not the boss is shown.
		if (spawnTimer > 0 && spawnTimer <= 1400) {

			sBEnemy2.stateLife = 1;
			sBEnemy2.stateFire = 2;
			sBEnemy2.animateExplosion();
			sBEnemy2.patrol();
			sBEnemy2.setFrame(1);
			if (sBEnemy2.showMinibos == false) {
				for (int i = 0; i < bulletCenter.length; i++) {
					if (bulletCenter[i].isAppear()) {
						bulletCenter[i].advance();
						bulletCenter[i].setVisible(true);
						if (!ship.die) {
							checkPlayerHit(ship, bulletCenter[i]);
						}
					}
				}

				for (int i = 0; i < bulletLeft.length; i++) {
					bulletLeft[i].setVisible(false);
				}

				for (int i = 0; i < bulletRight.length; i++) {
					bulletRight[i].setVisible(false);
				}
			} else {
				for (int i = 0; i < bulletCenter.length; i++) {
					if (bulletCenter[i].isAppear()) {
						bulletCenter[i].advance();
						bulletCenter[i].setVisible(true);
						if (!ship.die) {
							checkPlayerHit(ship, bulletCenter[i]);
						}
					}
				}
				for (int i = 0; i < bullLaserLeft.length; i++) {

					if (bullLaserLeft[i].isAppear()) {
						bullLaserLeft[i].advance();
						bullLaserLeft[i].setVisible(true);
						if (!ship.die) {
							checkPlayerHit(ship, bullLaserLeft[i]);
						}
					}
					if (bullLaserRight[i].isAppear()) {
						bullLaserRight[i].advance();
						bullLaserRight[i].setVisible(true);
						if (!ship.die) {
							checkPlayerHit(ship, bullLaserRight[i]);
						}
					}
				}
				for (int i = 0; i < bulletLeft.length; i++) {
					bulletLeft[i].setVisible(false);
				}

				for (int i = 0; i < bulletRight.length; i++) {
					bulletRight[i].setVisible(false);
				}
			}

			if (jetExplode.getFrame() >= 3) {
				layerMan.remove(jetExplode);
			}

			sBEnemy2.shotClock--;

			countBos++;
			if (countBos > 24) {
				countBos = 0;
			}

			// The second phase fires faster: once every 5 frames.
			if (countSpecial <= 3) {
				countSpecial++;
			} else {
				sBEnemy2.shootBos(0, countBos, 0, -8);
				countSpecial = 0;
			}
		}
		// Any exception from the exit sequence is printed and the frame goes on, so one bad frame
		// does not stop the loop.
		if (spawnTimer <= 0) {
			try {
				updateStage();
			} catch (Exception ae) {
				ae.printStackTrace();
			}
		}
	}
	

}

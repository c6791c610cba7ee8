package unnamed;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Player;

public class Ingame extends Screen {

	private CounterFlight counterFlight;
	
	private int bossLife;

	// posisi lifebar
	public int xBar = 64;
	
	private BitmapFont bitmapFont;

	public static int WIDTH, HEIGHT;

	public BossSprite sBEnemy2;

	public ASMSprite sExplode, jetExplode;
	public Item items;
	public LayerManager layerMan;

	public Player boomPlayer;

	// membuat jumlah peluru
	public Bullet[] peluru;
	// bullet cross
	public Bullet[] bulletLeft;
	public Bullet[] bulletRight;
	public Bullet[] bulletCenter;
	
	public Bullet[] bulletLeftTurret1;
	public Bullet[] bulletLeftTurret2;
	public Bullet[] bulletRightTurret1;
	public Bullet[] bulletRightTurret2;
	
	public Bullet[] bullLaserLeft;
	public Bullet[] bullLaserRight;

	public Bullet[] pelor;
	public Bullet[] pelor2;
	public Bullet[] pelor3;
	public Bullet[] pelor4;
	public Bullet[] pelor5;
	public Bullet[] pelor6;
	public Bullet[] pelor7;
	public Bullet[] pelor8;

	// bullet Boss
	public Bullet[] bulRight;
	public Bullet[] bulLeft;
	public Bullet[] bulLaser;

	// bullet Turret
	public EnemyTurret[] enemyTur;
	public Bullet[] bulTurret;
	public Bullet[] bulTurret1;
	public Bullet[] bulTurret2;
	public Bullet[] bulTurret3;
	public Bullet[] bulTurret4;
	

	public Enemy[] enemy2;
	public Enemy[] enemy3;
	public Enemy[] enemyTiger;

	public Enemy enemy;

	public Enemy enemyBlue;
	public Enemy enemyBlue2;
	public int randomInt;
	public int randomPosKamKaze;
	public int yPos;
	public int yPos2;
	public int yPos3;
	
	// posisi musuh tiger t90
	public int yPosEnemyTiger;

	public int yPosBlue;
	public int yPosBlue2;

	// state save for play
	public int statePlay;
	public boolean isPlay;

	// membuat pesawat
	public Ship ship;
	
	// heli blast sprite
	private Image image;
	private Sprite blowSprite ;
	
	//pembuatan Kamikaze
	public Enemy kamiKaze; 
	public Enemy kamiKaze2; 
	private int[] kamiKazeXs;
	private int[] kamiKaze2XPos;
	
	private boolean bombUsed,bombActive;
	
	private int hitCounter;
	private int bossTimer;
	private int playerLives;
	
	// Mission
	public boolean clearmision;
	
	// dialog box
	private Dialogue dialogue;
	private boolean dialogueOpen;
	
	// setting animated background level
	public static int intro = 0;
	public static int indexY;
	private Image banner;
	
	//dialougue teks
	private boolean dialogueEnabled;
	
	// scroll map
	private boolean fastScroll;
	
	/**
	 * A life is spent only when the bar drops below 5 and lives remain, and the bar then refills
	 * to 64. At 0 lives the bar is left low.
	 */
	public void lifePlane() {
			if(xBar < 5 && Ship.LIFE > 0) {
				Ship.LIFE--;
				xBar = 64;
			}
	}


	public void keyPressed(int keyCode) {

		if (keyCode == -7) {
			// In play state 0 the screen stops and releases its game objects before the pause
			// screen opens.
			if (statePlay == 0) {
				isPlay = false;
				nullIngame();
                counterFlight.showPauseScreen();
			} else if (statePlay == 2) {
							
				if (clearmision) {
					clearmision = false;
					ResourceManager.musuhMati = 0;
					counterFlight.showSubmitScoreDialog();
				}
				
				if(dialogueEnabled) {
					//next message
					if(dialogueOpen) {
						dialogue.nextMessage();
					}
					// Each level closes its dialogue at its own message index, for example index 3
					// on level 1 and 27 on level 7. Level 7 loads no banner.
					if(dialogue.index == 3 && ResourceManager.level == 1) {
						dialogueOpen = false;
						clearLayers();
						if (GameCore.WIDTH > 240) {
							// The banner loads only once, and the 320 variant is used when the
							// screen is wider than 240.
							if (banner == null) banner = CounterFlight.loadImage("/banner_320.png");
						} else {
							if (banner == null) banner = CounterFlight.loadImage("/banner.png");
						}
					}else if(dialogue.index == 6 && ResourceManager.level == 2) {
						dialogueOpen = false;
						clearLayers();
						if (GameCore.WIDTH > 240) {
							if (banner == null) banner = CounterFlight.loadImage("/banner_320.png");
						} else {
							if (banner == null) banner = CounterFlight.loadImage("/banner.png");
						}
					}else if(dialogue.index == 9 && ResourceManager.level == 3) {
						dialogueOpen = false;
						clearLayers();
						if (GameCore.WIDTH > 240) {
							if (banner == null) banner = CounterFlight.loadImage("/banner_320.png");
						} else {
							if (banner == null) banner = CounterFlight.loadImage("/banner.png");
						}
					}else if(dialogue.index == 11 && ResourceManager.level == 4) {
						dialogueOpen = false;
						clearLayers();
						if (GameCore.WIDTH > 240) {
							if (banner == null) banner = CounterFlight.loadImage("/banner_320.png");
						} else {
							if (banner == null) banner = CounterFlight.loadImage("/banner.png");
						}
					}else if(dialogue.index == 16 && ResourceManager.level == 5) {
						dialogueOpen = false;
						clearLayers();
						if (GameCore.WIDTH > 240) {
							if (banner == null) banner = CounterFlight.loadImage("/banner_320.png");
						} else {
							if (banner == null) banner = CounterFlight.loadImage("/banner.png");
						}
					}else if(dialogue.index == 20 && ResourceManager.level == 6) {
						dialogueOpen = false;
						clearLayers();
						if (GameCore.WIDTH > 240) {
							if (banner == null) banner = CounterFlight.loadImage("/banner_320.png");
						} else {
							if (banner == null) banner = CounterFlight.loadImage("/banner.png");
						}
					}else if(dialogue.index == 27 && ResourceManager.level == 7) {
						dialogueOpen = false;
						clearLayers();
					}
				}
				
				
			}
		}

		if (keyCode == 53) {
			
			// Fast scroll can start only during the level-1 intro.
			if(intro == 0 && ResourceManager.level == 1)
				fastScroll = true;
			
			if(statePlay == 2) {
				
				if (clearmision) {
					clearmision = false;
					ResourceManager.musuhMati = 0;
					counterFlight.showSubmitScoreDialog();
				}
				
				if(dialogueEnabled) {
					//next message
					if(dialogueOpen) {
						dialogue.nextMessage();
					}
					if(dialogue.index == 3 && ResourceManager.level == 1) {
						dialogueOpen = false;
						clearLayers();
						if (GameCore.WIDTH > 240) {
							if (banner == null) banner = CounterFlight.loadImage("/banner_320.png");
						} else {
							if (banner == null) banner = CounterFlight.loadImage("/banner.png");
						}
					}else if(dialogue.index == 6 && ResourceManager.level == 2) {
						dialogueOpen = false;
						clearLayers();
						if (GameCore.WIDTH > 240) {
							if (banner == null) banner = CounterFlight.loadImage("/banner_320.png");
						} else {
							if (banner == null) banner = CounterFlight.loadImage("/banner.png");
						}
					}else if(dialogue.index == 9 && ResourceManager.level == 3) {
						dialogueOpen = false;
						clearLayers();
						if (GameCore.WIDTH > 240) {
							if (banner == null) banner = CounterFlight.loadImage("/banner_320.png");
						} else {
							if (banner == null) banner = CounterFlight.loadImage("/banner.png");
						}
					}else if(dialogue.index == 11 && ResourceManager.level == 4) {
						dialogueOpen = false;
						clearLayers();
						if (GameCore.WIDTH > 240) {
							if (banner == null) banner = CounterFlight.loadImage("/banner_320.png");
						} else {
							if (banner == null) banner = CounterFlight.loadImage("/banner.png");
						}
					}else if(dialogue.index == 16 && ResourceManager.level == 5) {
						dialogueOpen = false;
						clearLayers();
						if (GameCore.WIDTH > 240) {
							if (banner == null) banner = CounterFlight.loadImage("/banner_320.png");
						} else {
							if (banner == null) banner = CounterFlight.loadImage("/banner.png");
						}
					}else if(dialogue.index == 20 && ResourceManager.level == 6) {
						dialogueOpen = false;
						clearLayers();
						if (GameCore.WIDTH > 240) {
							if (banner == null) banner = CounterFlight.loadImage("/banner_320.png");
						} else {
							if (banner == null) banner = CounterFlight.loadImage("/banner.png");
						}
					
					}else if(dialogue.index == 27 && ResourceManager.level == 7) {
						clearLayers();
						dialogueOpen = false;
					}
					
				}
				
			}
		
			// A bomb is spent only outside play states 1 and 2, only while none is in use, and
			// only if Ship.BOMB is above 0. With no bombs bombUsed stays false.
			if(statePlay != 2 && statePlay != 1 && !bombUsed){
				if(Ship.BOMB > 0){
				Ship.BOMB -= 1;
				bombUsed = true;
				}
				
			}
		}
	}

	public void keyPressState(int keyState) {

		// Each key-state poll with fire held during the level-1 intro scrolls the intro backdrop
		// up by 5, so holding fire speeds through it.
		if((keyState & GameCanvas.FIRE_PRESSED) != 0 && intro == 0 && ResourceManager.level == 1) {
			indexY-=5;
		} 
		
		if (ship != null) {

			// The ship returns to frame 0 on every poll while alive. Once it dies, the boss lasers
			// are hidden, so bulLaser must exist whenever ship does.
			if (!ship.die) {
				ship.setFrame(0);
			} else {
				for (int i = 0; i < bulLaser.length; i++) {
					bulLaser[i].setVisible(false);
				}
			}
			
			if(Ship.LIFE!=0) {
				if (statePlay == 0) {
					if ((keyState & GameCanvas.LEFT_PRESSED) != 0) {
						// Bounds are checked before the move, so one step may pass the edge by up
						// to the ship's step size. x stays near 0..WIDTH-35 and y near
						// 25..HEIGHT-70, which is 250 on a 320-high screen.
						if(ship.getX()>0 ) ship.moveLeft();
					}
					if ((keyState & GameCanvas.RIGHT_PRESSED) != 0) {
						if(ship.getX()<WIDTH-35) ship.moveRight();
					}
					if ((keyState & GameCanvas.UP_PRESSED) != 0) {
		                if(ship.getY()>25) {
		                    ship.moveUp();
		                } 
		            }
					if ((keyState & GameCanvas.DOWN_PRESSED) != 0) {
						if(ship.getY()<HEIGHT-70) ship.moveDown();
		            	
					}
					// Fire spends a bomb under the same rule as key 53.
					if ((keyState & GameCanvas.FIRE_PRESSED) != 0) {
						if(statePlay != 2 && statePlay != 1 && !bombUsed){
							if(Ship.BOMB > 0){
							Ship.BOMB -= 1;
							bombUsed = true;
						}
					}
				}
				
				
				}
				}
			}
		
	}

	public void keyReleased(int keyCode) {
	}

	/**
	 * While bombActive, each call vibrates and swings bossTimer by playerLives, snapping it to
	 * -playerLives once it leaves -2..2. With playerLives 2 it runs 0, 2, -2, 0, 2, -2. The effect
	 * lasts 28 calls, and the 29th resets the timer and counter and ends it.
	 */
	public void shakelayer(){
		if(bombActive){
			
			counterFlight.vibrate();

			hitCounter++;
			if(hitCounter<29){
			bossTimer+=playerLives;
			if(bossTimer>2){
				bossTimer =-playerLives;
			} else if(bossTimer<-2){
				bossTimer =-playerLives;
			}
			} else {
				bossTimer = 0;
				hitCounter =0;
				bombActive = false;
			}
		}
	}
	
	/**
	 * Parks every enemy and bullet off-screen at a negative x. The first bullet loop indexes all
	 * its arrays by peluru.length and the second by pelor.length, so each array there must be at
	 * least that long. enemy3 must be at least as long as enemy2.
	 */
	private void resetPositions() {
		enemy.setPositiongEnemy1(-100, yPos);
		blowSprite.setPosition(-100, yPos);
		
		for (int i = 0; i < enemy2.length; i++) {
			for (int j = 0; j < enemy2.length; j++) {
				enemy2[j].setPositiongEnemy2(-100, yPos2 * (j + 1));
				enemy3[j].setPositiongEnemy2(-100, yPos3 * (j + 1));
				
			}
		}
		
		for (int i = 0; i < peluru.length; i++) {
			peluru[i].setPosition(-100, -40);
			bulletLeft[i].setPosition(-100, -40);
			bulletRight[i].setPosition(-100, -40);
			bulletCenter[i].setPosition(-100, -40);
			
			bulLeft[i].setPosition(-100, -40);
			bulRight[i].setPosition(-100, -40);
			bulLaser[i].setPosition(-100, -40);

			bulletLeftTurret1[i].setPosition(-100, -40);
			bulletLeftTurret2[i].setPosition(-100, -40);
			bulletRightTurret1[i].setPosition(-100, -40);
			bulletRightTurret2[i].setPosition(-100, -40);
			
			bullLaserLeft[i].setPosition(-100, -40);
			bullLaserRight[i].setPosition(-100, -40);
		}
		
		for (int i = 0; i < pelor.length; i++) {
			pelor[i].setPosition(-100, -40);
			pelor2[i].setPosition(-100, -40);
			pelor3[i].setPosition(-100, -40);
			pelor4[i].setPosition(-100, -40);
			pelor5[i].setPosition(-100, -40);
			pelor6[i].setPosition(-100, -40);
			pelor7[i].setPosition(-100, -40);
			pelor8[i].setPosition(-100, -40);

			pelor[i].setVisible(false);
			pelor2[i].setVisible(false);
			pelor3[i].setVisible(false);
			pelor4[i].setVisible(false);
			pelor5[i].setVisible(false);
			pelor6[i].setVisible(false);
			pelor7[i].setVisible(false);
			pelor8[i].setVisible(false);
			
			bulTurret[i].setPosition(-100, -40);
			bulTurret1[i].setPosition(-100, -40);
			bulTurret2[i].setPosition(-100, -40);
			bulTurret3[i].setPosition(-100, -40);
			bulTurret4[i].setPosition(-100, -40);
			
			bulTurret[i].setVisible(false);
			bulTurret1[i].setVisible(false);
			bulTurret2[i].setVisible(false);
			bulTurret3[i].setVisible(false);
			bulTurret4[i].setVisible(false);
		}
		sBEnemy2.setPosition(-100, sBEnemy2.getHeight()*-2);
		
	    enemy.setPosition(-100, -60);
		enemyTur[0].setPosition(-100,-200);
		// randomPosKamKaze must be a valid index into both kamiKazeXs and kamiKaze2XPos.
		kamiKaze.setPositiongEnemyHeli(kamiKazeXs[randomPosKamKaze], -40);
		kamiKaze2.setPositiongEnemyHeli(kamiKaze2XPos[randomPosKamKaze], -40);
		enemyBlue.setPositiongEnemyHeli(-200, yPosBlue);
		enemyBlue2.setPositiongEnemyHeli(-200, yPosBlue2);

		for (int i = 0; i < enemy2.length; i++) {
			enemy2[i].setPositiongEnemy2(-100, yPos2*(i+1));
			enemy3[i].setPositiongEnemy2(-100, yPos3*(i+1));
		}
		
		for (int i = 0; i < enemyTiger.length; i++) {
			enemyTiger[i].setPositiongEnemy1(-100, yPosEnemyTiger);
		}

		// Later calls win: the boss ends at y = -2 × its height and the blue helicopters at x
		// -100.
		sBEnemy2.setPosition(-100, -sBEnemy2.getHeight());
		enemy.setPosition(-100, -60);
		enemyTur[0].setPosition(-100,-200);
		enemyBlue.setPositiongEnemyHeli(-100, yPosBlue);
		enemyBlue2.setPositiongEnemyHeli(-100, yPosBlue2);

		for (int i = 0; i < enemyTiger.length; i++) {
			enemyTiger[i].setPositiongEnemy1(-100, yPosEnemyTiger);
		}
		
		for (int i = 0; i < enemy2.length; i++) {
			enemy2[i].setPositiongEnemy2(-100, yPos2*(i+1));
			enemy3[i].setPositiongEnemy2(-100, yPos3*(i+1));
		}
		sBEnemy2.setPosition(-100, sBEnemy2.getHeight()*-2);
	}

	/**
	 * Boss damage applies only when the two sprites collide pixel-wise. With ATT 5 it is 3 on fire
	 * state 4, 15 while a bomb is in use, otherwise 5.
	 */
	private void handleSpriteHit(Sprite sprite1, Sprite sprite2) {
		if(sprite1.collidesWith(sprite2, true)) {
			// Centres the explosion on sprite1 using jetExplode's size. For a sprite at x 50,
			// width 40, and an explosion 20 wide, x = 50 + 20 - 10 = 60.
			sExplode.setPosition(sprite1.getX() + ((sprite1.getWidth()/2) - (jetExplode.getWidth()/2))  , sprite1.getY() + ((sprite1.getHeight() / 2) -(jetExplode.getHeight() / 2)));
			layerMan.insert(sExplode, 1);
			sExplode.setVisible(true);
			sExplode.setAnimated(true);
			if(ResourceManager.music){
				// A failure to play the explosion sound is only logged, so the hit still counts.
				try {
					boomPlayer.start();
				} catch (Exception e) {
					System.out.println("error explosion sound");
				}
			}
			if(Ship.stateFire == 4){
				bossLife -= (Ship.ATT - 2);
			} else {
				if(bombUsed){
					bossLife -= (Ship.ATT + 10);
				} else {
					bossLife -= (Ship.ATT);
				}
			}
		}
	}
	
	/**
	 * When randomInt is 6 the first block can apply a hit. It hides sprite2, and
	 * Sprite.collidesWith returns false for a hidden sprite, so the second block cannot count the
	 * same bullet twice.
	 */
	private void handleEnemyHit(Enemy enemy1, Sprite sprite2) {
		if(randomInt == 6){
			if (enemy1.collidesWith(sprite2, true)) {
				enemy1.health -= (Ship.ATT - 3);
				sprite2.setVisible(false);
				if (enemy1.health <= 0) {
					//enemy sprite 
					ResourceManager.score += 100;
					Ship.COIN += 30;
					enemy1.playExplode(1, 1);
					enemy1.hit = true;
					
					if(!items.show){
						// randomIntItem is 1..8, and an item shows only when it is 5 and stateItem
						// is not 1, about a 1-in-8 chance per kill. Nothing new is rolled while an
						// item is already shown.
						items.randomIntItem = items.randItem.nextInt(8) +1;
						switch(ResourceManager.level){
						case 1:
							// On level 1 stateItem is 1 or 2, so half of the winning rolls still
							// show nothing.
							items.stateItem = items.rand.nextInt(2) +1;
							break;
						case 2 : 
							// On levels 2..6 the drop is the next fire state: stateFire 1..3 gives
							// stateItem 2..4 with frame stateFire-1. Any other stateFire, or a
							// level above 6, keeps the previous stateItem.
							switch(Ship.stateFire){
							case 1:
								items.stateItem = 2;
								items.setFrame(0);
								break;
							case 2 :
								items.stateItem = 3;
								items.setFrame(1);
								break;
							case 3:
								items.stateItem = 4;
								items.setFrame(2);
								break;
								
						}
							break;
						case 3 : 
							switch(Ship.stateFire){
							case 1:
								items.stateItem = 2;
								items.setFrame(0);
								break;
							case 2 :
								items.stateItem = 3;
								items.setFrame(1);
								break;
							case 3:
								items.stateItem = 4;
								items.setFrame(2);
								break;
						}
							break;
							
						case 4 : 
							switch(Ship.stateFire){
							case 1:
								items.stateItem = 2;
								items.setFrame(0);
								break;
							case 2 :
								items.stateItem = 3;
								items.setFrame(1);
								break;
							case 3:
								items.stateItem = 4;
								items.setFrame(2);
								break;
						}
							break;
							
						case 5 : 
							switch(Ship.stateFire){
							case 1:
								items.stateItem = 2;
								items.setFrame(0);
								break;
							case 2 :
								items.stateItem = 3;
								items.setFrame(1);
								break;
							case 3:
								items.stateItem = 4;
								items.setFrame(2);
								break;
						}
							break;	
							
						case 6 : 
							switch(Ship.stateFire){
							case 1:
								items.stateItem = 2;
								items.setFrame(0);
								break;
							case 2 :
								items.stateItem = 3;
								items.setFrame(1);
								break;
							case 3:
								items.stateItem = 4;
								items.setFrame(2);
								break;
						}
							break;	
						}
						if(items.randomIntItem == 5 && items.stateItem != 1){
							items.show = true;
						}
					}
					
					try {
						if(ResourceManager.music){
							boomPlayer.start();
						}
					} catch (Exception e) {
						System.out.println("error explosion sound");
					}
				}
			}
		}
		//enemy jet 
		if (enemy1.collidesWith(sprite2, true)) {
			// Player bullets deal ATT - 3, and a kill adds 100 score and 30 coins.
			enemy1.health -= (Ship.ATT - 3);
			sprite2.setVisible(false);
			sExplode.setVisible(true);
			sExplode.setPosition(enemy1.getX() + ((enemy1.getWidth()/2) - (jetExplode.getWidth()/2))  , enemy1.getY() + ((enemy1.getHeight() / 2) -(jetExplode.getHeight() / 2)));
			// Index 0 puts this explosion in front of every other layer, while boss hits use index
			// 1.
			layerMan.insert(sExplode, 0);
			sExplode.setAnimated(true);
			if (enemy1.health <= 0) {
				// enemy jet
				enemy1.playExplode(1, 1);
				ResourceManager.score += 100;
				Ship.COIN += 30;
				enemy1.hit = true;
				if(!items.show){
					items.randomIntItem = items.randItem.nextInt(8) +1;
					switch(ResourceManager.level){
					case 1:
						items.stateItem = items.rand.nextInt(2) +1;
						break;
					case 2 : 
						switch(Ship.stateFire){
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2 :
							items.stateItem = 3;
							items.setFrame(1);
							break;
						case 3:
							items.stateItem = 4;
							items.setFrame(2);
							break;
						}
						break;
					case 3 : 
						switch(Ship.stateFire){
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2 :
							items.stateItem = 3;
							items.setFrame(1);
							break;
						case 3:
							items.stateItem = 4;
							items.setFrame(2);
							break;
						}
						break;
					case 4: 
						switch(Ship.stateFire){
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2 :
							items.stateItem = 3;
							items.setFrame(1);
							break;
						case 3:
							items.stateItem = 4;
							items.setFrame(2);
							break;
						}
						break;
					case 5: 
						switch(Ship.stateFire){
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2 :
							items.stateItem = 3;
							items.setFrame(1);
							break;
						case 3:
							items.stateItem = 4;
							items.setFrame(2);
							break;
						}
						break;
					case 6: 
						switch(Ship.stateFire){
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2 :
							items.stateItem = 3;
							items.setFrame(1);
							break;
						case 3:
							items.stateItem = 4;
							items.setFrame(2);
							break;
						}
						break;
					}
					if(items.randomIntItem == 5 && items.stateItem != 1){
						items.show = true;
					}
				}
				try {
					if(ResourceManager.music){
						boomPlayer.start();
					}
					
				} catch (Exception e) {
					System.out.println("error explosion sound");
				}
			}
		}

	}

	
}

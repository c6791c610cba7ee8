package unnamed;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Player;

/**
 * This is the in-game screen. It handles keys, hit checks, item drops, the hit shake and sprite
 * resets.
 */
public class TestLoadImage extends Screen {

	private CounterFlight counterFlight;
	
	private int spawnTimer;
	
	
	/** health bar */public int xBar = 64;
	
	/** Width of screen */
	public static int WIDTH;
	
	/** Height of screen */
	public static int HEIGHT;
	
	//Sprite Var
	public BossSprite sBEnemy2;
	public ASMSprite sExplode,jetExplode;
	public Item items;
	public LayerManager layerMan;
	public Player boomPlayer;
	
	public Bullet[] bulletLeft;
	public Bullet[] bulletRight;
	public Bullet[] bulletCenter;
	public Bullet[] bullLaserLeft;
	public Bullet[] bullLaserRight;
	public Bullet[] bulLaser;
	
	public Image iEnemyTurDestroy;
	
	public EnemyTurret[] enemyTur;
	public Enemy[] enemy2;
	public Enemy[] enemy3;
	public Enemy[] enemyTiger;
	public Enemy enemy;
	public Enemy enemyBlue;
	public Enemy enemyBlue2;
	
	public int randomInt;
	public int yPos,yPos2,yPos3, yPosEnemyTiger,yPosBlue,yPosBlue2;
	public int statePlay;
		
	public boolean isPlay; 
	
	public Ship ship;
	
	private Image backgroundImage;
	private Sprite blowSprite;

	private boolean blinkOn; // for  check status button bomb true or false	
	private boolean gameOver; // for shaking screen		
	
	private int introTimer;
	
	private int bossState;
	private int lives;
	public boolean clearmision;	
	
	private Dialogue dialogue;
	private boolean dialogueActive;
	
	public static int intro=0, indexY; 
	private Image banner;
	private boolean dialogueActive2;
	private boolean introKeyPressed;

	/**
	 * A life is spent only when the bar falls below 5 and LIFE is still positive. The bar then
	 * refills to 64. With LIFE at 0 the bar can keep falling below 5.
	 */
	public void lifePlane() {if (xBar < 5 && Ship.LIFE > 0){Ship.LIFE--; xBar = 64;}}
	
	
	public void keyPressed(int keyState) {
		
		// Key code 53 is the '5' key. It advances the intro, the dialogue and the shop, and also
		// fires a bomb.
		if((keyState==53)){ // key 5
			
			// This only records the press; the intro reacts to introKeyPressed.
			if(intro == 0 && ResourceManager.level == 1){
				introKeyPressed = true;
				System.out.println("keystate : "+keyState+" : "+indexY);
			}
			
			if(statePlay==2){ //play game
				
				// After a cleared mission, the key resets the kill count and opens the shop.
				if(clearmision){
					clearmision=false;
					ResourceManager.musuhMati=0;
					counterFlight.showShopScreen();
				}
				
				// Dialogue input is taken only while dialogueActive2 is set. The message advances
				// only while dialogueActive is set.
				if(dialogueActive2){
				if(dialogueActive){
					dialogue.nextMessage();
				}
				
				// Each level's briefing ends at its own dialogue index: 3, 6, 9, 11, 16, 20 and 27
				// for levels 1-7. At that point the dialogue closes, the sprites are cleared and
				// the banner loads once. Level 7 loads no banner.
				if(dialogue.index == 3 && ResourceManager.level ==1){
					dialogueActive = false;
					clearSprites(); 
					if(banner == null)banner=CounterFlight.loadImage("/banner.png");
				}
				else if(dialogue.index==6 && ResourceManager.level == 2) 
				{
					dialogueActive = false;
					clearSprites();
					if(banner == null)banner=CounterFlight.loadImage("/banner.png");
				}
				else if(dialogue.index==9 && ResourceManager.level == 3)
				{
					dialogueActive = false;
					clearSprites();
					if(banner == null)banner=CounterFlight.loadImage("/banner.png");
				}
				else if(dialogue.index==11 && ResourceManager.level == 4) 
				{
					dialogueActive = false;
					clearSprites();
					if(banner == null)banner=CounterFlight.loadImage("/banner.png");
				}
				else if(dialogue.index==16 && ResourceManager.level == 5)
				{
					dialogueActive = false;
					clearSprites();
					if(banner == null)banner=CounterFlight.loadImage("/banner.png");
				}
				else if(dialogue.index==20 && ResourceManager.level == 6)
				{
					dialogueActive = false;
					clearSprites();
					if(banner == null)banner=CounterFlight.loadImage("/banner.png");
				}
				else if(dialogue.index==27 && ResourceManager.level == 7)
				{
					clearSprites();
					dialogueActive = false;
				}
				
				}
			}
			
			// Bombs can only be used in play states other than 1 and 2.
			if(statePlay!=2 && statePlay!=1){ 
			// A bomb is spent only when blinkOn is false. While it stays set, further presses keep
			// the remaining bombs.
			if(!blinkOn){
				if(Ship.BOMB>0){
					Ship.BOMB--;
					blinkOn = true;
				}
			}}
			
				
		}
		else if(keyState == -7){
			
			// Key code -7 in play state 0 stops play and clears in-game objects before the pause
			// screen opens.
			if(statePlay == 0){
				isPlay = false; 
				nullIngame();
				
				counterFlight.showPauseScreen();
			}
			else if(statePlay==2){
				
				// In dialogue state, key -7 behaves the same as key 5.
				if(clearmision){	
					clearmision=false;
					ResourceManager.musuhMati=0;
					counterFlight.showShopScreen();
				}
				if(dialogueActive2){
				if(dialogueActive){
					dialogue.nextMessage();
				}
				
				if(dialogue.index == 3 && ResourceManager.level == 1){
					dialogueActive = false;
					clearSprites();
					if(banner == null)banner=CounterFlight.loadImage("/banner.png");
				}
				else if(dialogue.index==6 && ResourceManager.level == 2) 
				{
					dialogueActive = false;
					clearSprites();
					if(banner == null)banner=CounterFlight.loadImage("/banner.png");
				}
				else if(dialogue.index==9 && ResourceManager.level == 3)
				{
					dialogueActive = false;
					clearSprites();
					if(banner == null)banner=CounterFlight.loadImage("/banner.png");
					
				}
				else if(dialogue.index==11 && ResourceManager.level == 4) 
				{
					dialogueActive = false;
					clearSprites();
					if(banner == null)banner=CounterFlight.loadImage("/banner.png");
				}
				else if(dialogue.index==16 && ResourceManager.level == 5)
				{
					dialogueActive = false;
					clearSprites();
					if(banner == null)banner=CounterFlight.loadImage("/banner.png");
				}
				else if(dialogue.index==20 && ResourceManager.level == 6)
				{
					dialogueActive = false;
					clearSprites();
					if(banner == null)banner=CounterFlight.loadImage("/banner.png");
				}
				else if(dialogue.index==27 && ResourceManager.level == 7)
				{
					dialogueActive = false;
					clearSprites();
				}
				
				}
			}
		}
		
	}
		
	public void keyPressState(int keyState) {
		// While the level 1 intro runs (intro 0), holding the 0x100 bit scrolls the intro text up
		// 5 pixels per call.
		if((keyState & 0x100) != 0 && intro == 0 && ResourceManager.level == 1){
			indexY -=5;
		}
					
		if (ship != null)
			{
			if (!ship.die) {
				ship.setFrame(0);
			} else {for (int i = 0; i < bulLaser.length; i++) {bulLaser[i].setVisible(false);}}

			// When LIFE is 0 no movement or bomb input is accepted.
			if (Ship.LIFE != 0) {  // when plane hit and has 0 LIFE all key button will be locked
				if (statePlay == 0) {			
					// arrow LEFT key
					if ((keyState & 4) != 0) {
						if (ship.getX() > 0) {
							ship.moveLeft();
						}
					}

					// arrow RIGHT key
					if ((keyState & 0x20) != 0) {
						// The ship stops 35 pixels short of the right edge.
						if (ship.getX() < WIDTH - 35) {
							ship.moveRight();
						}
					}
					
					// arrow UP key
					if ((keyState & 2) != 0) {
						// The ship cannot move within 25 pixels of the top.
						if (ship.getY() > 25) {
							ship.moveUp();
						}
					}

					// arrow DOWN key
					if ((keyState & 0x40) != 0) {
						// The ship cannot move within 70 pixels of the bottom.
						if (ship.getY() < HEIGHT - 70) {
							ship.moveDown();
						}
					} 

					// KEY BOMBS
					if ((keyState & 0x100) != 0) {
						// The 0x100 bit fires a bomb here; it also scrolls the intro text when the
						// intro is running.
						if (statePlay != 2 && statePlay != 1) { 
							if (!blinkOn) {
								if (Ship.BOMB > 0) {
									Ship.BOMB--;
									blinkOn = true;
								}
							}
						}
					}
				} 

			}

		}

	}

	public void keyReleased(int keyCode) {
	}

	public void shakelayer() {
		// shake the layer back and forth while vibrating, for a limited number of frames
		if (gameOver) {
			counterFlight.vibrate();

			introTimer++;
			// The shake lasts 28 frames. After that the offset and timer reset and gameOver is
			// cleared, so a new hit can start it again.
			if (introTimer < 29) {
				// The offset steps by lives each frame and wraps to -lives once it leaves -2..2.
				// With lives 2 it runs 0, 2, 4→-2, 0, 2, 4→-2, which gives the back-and-forth
				// shake. With lives 0 it never moves.
				bossState = (bossState += lives);
				if (bossState > 2) {
					bossState = -lives;
				} else {
					if (bossState < -2) {
						bossState = -lives;
					}
				}
			} else {
				bossState = 0;
				introTimer = 0;
				gameOver = false;
			}
		}
	}
	
	/**
	 * Everything is parked at a negative x, off the left edge, so no sprite is visible or collides
	 * until it is placed again.
	 */
	private void resetPositions() {
		
		enemy.setPositiongEnemy1(-100, yPos);
		blowSprite.setPosition(-100, yPos);
		
		// Indexing assumes enemy3 is at least as long as enemy2.
		for (int i = 0; i < enemy2.length; i++) {			
			for (int j = 0; j < enemy2.length; j++) {			
				// Waves are stacked down the screen in steps of the base y. With yPos2 = 30 they
				// sit at 30, 60, 90.
				enemy2[j].setPositiongEnemy2(-100, yPos2 * (j + 1));	
				enemy3[j].setPositiongEnemy2(-100, yPos3 * (j + 1));	
			}	
		}
		
		// Indexing assumes all five bullet arrays are at least as long as bulletCenter.
		for (int i = 0; i < bulletCenter.length; i++) {
			bulletCenter[i].setPosition(-100, -40);
			bulletLeft[i].setPosition(-100, -40);
			bulletRight[i].setPosition(-100, -40);
			bullLaserLeft[i].setPosition(-100, -40);
			bullLaserRight[i].setPosition(-100, -40);

		}	
		
		// The boss starts two of its own heights above the top edge.
		sBEnemy2.setPosition(-100, sBEnemy2.getHeight() * (-2));
		
		// enemy posisi
		enemy.setPosition(-100, -60);
		// Only the first turret is parked.
		enemyTur[0].setPosition(-100, -200);
		enemyBlue.setPositiongEnemyHeli(-200, yPosBlue);			
		enemyBlue2.setPositiongEnemyHeli(-200, yPosBlue2);	
		
		for (int i = 0; i < enemy2.length; i++) {				
			enemy2[i].setPositiongEnemy2(-100, yPos2 * (i + 1));	
			enemy3[i].setPositiongEnemy2(-100, yPos3 * (i + 1));
		}		
		
		for (int i = 0; i < enemyTiger.length; i++) {				
			enemyTiger[i].setPositiongEnemy1(-100, yPosEnemyTiger);	
		}
				
		for (int i = 0; i < bulletCenter.length; i++) {
			bulletCenter[i].setPosition(-200, -40);
			bulletLeft[i].setPosition(-200, -40);
			bulletRight[i].setPosition(-200, -40);
			bullLaserLeft[i].setPosition(-200, -40);
			bullLaserRight[i].setPosition(-200, -40);
			
		}	
		
		sBEnemy2.setPosition(-100, -sBEnemy2.getHeight());
		
		// enemy posisi		
		enemy.setPosition(-100, -60);
		enemyTur[0].setPosition(-100, -200);
		enemyBlue.setPositiongEnemyHeli(-100, yPosBlue);			
		enemyBlue2.setPositiongEnemyHeli(-100, yPosBlue2);	
		
		for (int i = 0; i < enemyTiger.length; i++) {				
			enemyTiger[i].setPositiongEnemy1(-100, yPosEnemyTiger);	
		}	
		
		for (int i = 0; i < enemy2.length; i++) {							
			enemy2[i].setPositiongEnemy2(-100, yPos2 * (i + 1));	
			enemy3[i].setPositiongEnemy2(-100, yPos3 * (i + 1));
		}	
		
		for (int i = 0; i < bulletCenter.length; i++) {
			bulletCenter[i].setPosition(-100, -40);
			bulletLeft[i].setPosition(-100, -40);
			bulletRight[i].setPosition(-100, -40);
			bullLaserLeft[i].setPosition(-100, -40);
			bullLaserRight[i].setPosition(-100, -40);
			
		}	
		
		sBEnemy2.setPosition(-100, sBEnemy2.getHeight() * (-2));
		
	}
	
	private void checkBulletHit(Sprite bullet, Sprite target) {
		if (bullet.collidesWith(target, true)) {
			// The explosion is centred on the bullet using jetExplode's size, even though sExplode
			// is the sprite being placed.
			sExplode.setPosition(bullet.getX() + (bullet.getWidth() / 2 - jetExplode.getWidth() / 2), bullet.getY()
					+ (bullet.getHeight() / 2 - jetExplode.getHeight() / 2));
			// Inserting at index 1 puts the explosion just above the layer at index 0 in the
			// LayerManager.
			layerMan.insert(sExplode, 1);
			sExplode.playAnimation(true);
			if (ResourceManager.music) {try {boomPlayer.start();}catch (Exception e) {System.out.println("error explosion sound");}
			}

			// In fire state 4 a hit takes ATT - 2 from spawnTimer. While a bomb is active
			// (blinkOn) it takes ATT + 10. Otherwise it takes plain ATT.
			if (Ship.stateFire == 4) 
				spawnTimer -= (Ship.ATT - 2);				
			else {
				if (blinkOn) 
					spawnTimer -= (Ship.ATT + 10);
				else 
					spawnTimer -= Ship.ATT;
			}
		}
	}

	private void checkEnemyHit(Enemy enemyT, Sprite bullet) {
		// Enemies take damage here only while randomInt is 6. A bullet that hits is hidden, so it
		// is spent.
		if (randomInt == 6 && enemyT.collidesWith(bullet, true)) {
			// Each hit costs ATT - 3 health. An ATT of 3 or less deals no damage.
			enemyT.health -= (Ship.ATT - 3);
			bullet.setVisible(false);
			if (enemyT.health <= 0) {
				ResourceManager.score += 100;
				// Each kill adds 100 score and 30 coins.
				Ship.COIN += 30;
				enemyT.playExplode(1, 1);
				enemyT.hit = true;

				if (!items.show) {
					// randomIntItem is 1..8, and an item shows only when it is 5 and stateItem is
					// not 1. That is 1 in 8 on levels 2-6 when stateFire is 1-3. On level 1
					// stateItem is 1 or 2, so the chance is 1 in 16.
					items.randomIntItem = items.randItem.nextInt(8) + 1;
					// A level above 6 leaves stateItem as it was before this kill.
					switch (ResourceManager.level) {
					case 1:
						items.stateItem = items.rand.nextInt(2) + 1;
						break;
					case 2:
						// A stateFire outside 1-3 leaves stateItem and the frame unchanged from
						// the last drop.
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
							items.stateItem = 3;
							items.setFrame(1);
							break;
						case 3:
							items.stateItem = 4;
							items.setFrame(2);
							break;
						}
						break;
					case 3:
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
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
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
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
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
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
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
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

					if (items.randomIntItem == 5 && items.stateItem != 1) {
						items.show = true;
					}
				}
			

			try {
				if (ResourceManager.music) {boomPlayer.start();}							
			} catch (Exception e) {System.out.println("error explosion sound");}
		}
	}

		if (enemyT.collidesWith(bullet, true)) {
			enemyT.health -= (Ship.ATT - 3);
			bullet.setVisible(false);
			if (enemyT.health <= 0) {				
				enemyT.playExplode(1, 1);
				ResourceManager.score += 100;
				Ship.COIN += 30;
				enemyT.hit = true;

				if (!items.show) {
					items.randomIntItem = items.randItem.nextInt(8) + 1;
					switch (ResourceManager.level) {
					case 1:
						items.stateItem = items.rand.nextInt(2) + 1;
						break;
					case 2:
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
							items.stateItem = 3;
							items.setFrame(1);
							break;
						case 3:
							items.stateItem = 4;
							items.setFrame(2);
							break;
						}
						break;
					case 3:
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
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
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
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
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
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
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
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

					if (items.randomIntItem == 5 && items.stateItem != 1) {
						items.show = true;
					}
				}

				try {
					if (ResourceManager.music) {
						boomPlayer.start();
					}
				} catch (Exception e) {
					System.out.println("error explosion sound");
				}
			}
		}
	}

	private void checkTurretHit(EnemyTurret enemyT, Sprite bullet) {
		// The health > 0 test stops a destroyed turret from taking more damage and showing more
		// explosions.
		if (enemyT.collidesWith(bullet, true) && enemyT.health > 0) {
			enemyT.health -= Ship.ATT;		
			jetExplode.setPosition(bullet.getX() + (bullet.getWidth() / 2 - jetExplode.getWidth() / 2), bullet.getY()
					+ (bullet.getHeight() / 2 - jetExplode.getHeight() / 2));
			layerMan.insert(jetExplode, 1);
			jetExplode.playAnimation(true);

			if (enemyT.health <= 0) {

				// The destroyed image is cut into 98 x 100 frames.
				enemyT.setImage(iEnemyTurDestroy, 98, 100);

				if (!items.show) {
					items.randomIntItem = items.randItem.nextInt(8) + 1;
					switch (ResourceManager.level) {
					case 1:
						items.stateItem = items.rand.nextInt(2) + 1;
						break;
					case 2:
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
							items.stateItem = 3;
							items.setFrame(1);
							break;
						case 3:
							items.stateItem = 4;
							items.setFrame(2);
							break;
						}
						break;
					case 3:
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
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
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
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
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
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
						switch (Ship.stateFire) {
						case 1:
							items.stateItem = 2;
							items.setFrame(0);
							break;
						case 2:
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

					if (items.randomIntItem == 5 && items.stateItem != 1) {
						items.show = true;
					}
				}

				try {
					if (ResourceManager.music) {
						boomPlayer.start();
					}
				} catch (Exception e) {
					System.out.println("error explosion sound");
				}
			}
		}
	}
	
	private void checkPlayerHit(Sprite enemyBul, Sprite bul) {
		if (enemyBul.collidesWith(bul, true)) {
			// Setting gameOver starts the screen shake in shakelayer(); it does not end the game
			// here.
			gameOver = true;
			// Being hit always drops the weapon back to fire state 1.
			Ship.stateFire = 1;
			// Each hit takes 30 - DEF from the bar. With DEF 10 the bar drops by 20, for example
			// from 64 to 44. A DEF of 30 or more makes a hit cost nothing, or even refill the bar.
			xBar -= (30 - Ship.DEF);
			// The hitting bullet is moved to y = -50, off screen, so the same bullet cannot
			// register a second hit next frame.
			bul.setPosition(0, -50);
			jetExplode.setPosition(enemyBul.getX() + (enemyBul.getWidth() / 2 - jetExplode.getWidth()/ 2), enemyBul.getY()
					+ (enemyBul.getHeight() / 2 - jetExplode.getHeight() / 2));
			layerMan.insert(jetExplode, 1);
			jetExplode.playAnimation(true);

			if (ResourceManager.music) {
				try {
					boomPlayer.start();
				} catch (Exception e) {
					System.out.println("error explosion sound");
				}
			}

			ship.die = true;
		}
	}
}

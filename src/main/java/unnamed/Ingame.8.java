package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

/**
 * Gameplay screen. Each call to update() advances every counter here by one step, so all timings
 * below are counted in update() calls.
 */
public class Ingame extends Screen {

    private CounterFlight counterFlight;
    public int countEnemyPesawat = 0;
    private BitmapFont bitmapFont;
    private Image barImage;
    private Image enemyImage;
    public static int WIDTH;
    public static int HEIGHT;
    public BossSprite sBEnemy2;
    public ASMSprite sExplode;
    public ASMSprite jetExplode;
    public Item items;
    public LayerManager layerMan;
    public ASMGameMap gameMap;
    public int statePlay;
    public boolean isPlay;
    public Ship ship;
    public int countTime;
    private int countBlue;
    private int respawnTimer;
    private Image image;
    private Sprite blowSprite;
    private int blinkTimer;
    private Sprite blinkSprite;
    private int blinkCount;
    private boolean bombUsed;
    private int hitCounter;
    private int bossTimer;
    private Sprite background;
    private Image backgroundImage2;
    private Sprite[] explosionSprites;
    private Image medalImage;
    private int animFrame;
    private Image cachedImage;
    private Image cachedImage2;
    private int bossCountReset;
    private Sprite helperSprite;
    public boolean clearmision;
    public static int intro = 0;
    public static int indexY;
    private Sprite fusionSprite;
    private int fusionFrame;
    private Image banner;
    private boolean movingLeft;
    private boolean movingRight;
    private boolean movingUp;
    private boolean movingDown;
    private int readyCounter;
    private boolean fastScroll;
    private String[] titleNames;

    /**
     * Runs one step in this order: intro scroll, lifePlane(), overlay blink, and then, only once
     * readyCounter has reached 20 and isPlay is set, the bomb flash, ship movement and the
     * per-level logic. With statePlay 1, every level case is skipped.
     */
    public void update() {
        // Intro scrolling
        if (intro == 0) {
            // indexY climbs down to -150, then the intro ends. With fastScroll it moves 5 per step
            // and can overshoot, for example -148 becomes -153.
            if (indexY > -150) {
                if (fastScroll) {
                    indexY -= 5;
                } else {
                    indexY--;
                }
            } else {
                intro = 1;
                fastScroll = false;
            }
        }

        lifePlane();

        // Overlay sprite blink
        if (statePlay == 2) {
            // animFrame runs 1..6. Steps 1 and 2 show sprite 0, steps 3 to 5 show sprite 1, and
            // step 6 resets to 0 without changing visibility, giving a 6-step cycle. Level 7 keeps
            // both hidden.
            if (ResourceManager.level != 7) {
                animFrame++;
                if (animFrame < 3) {
                    // Checking only index 0 is enough, because clearLayers() removes and nulls all
                    // five entries together.
                    if (explosionSprites[0] != null) {
                        explosionSprites[0].setVisible(true);
                        explosionSprites[1].setVisible(false);
                    }
                } else if (animFrame < 6) {
                    if (explosionSprites[0] != null) {
                        explosionSprites[0].setVisible(false);
                        explosionSprites[1].setVisible(true);
                    }
                } else {
                    animFrame = 0;
                }
            } else if (explosionSprites[0] != null) {
                explosionSprites[0].setVisible(false);
                explosionSprites[1].setVisible(false);
            }
        } else if (explosionSprites[0] != null) {
            explosionSprites[0].setVisible(false);
            explosionSprites[1].setVisible(false);
            explosionSprites[2].setVisible(false);
            explosionSprites[3].setVisible(false);
            explosionSprites[4].setVisible(false);
        }

        // === Main gameplay section ===
        if (readyCounter >= 20 && isPlay) {
            // Bomb blink
            if (bombUsed) {
                blinkSprite.setVisible(true);
                blinkSprite.setPosition(GameCore.WIDTH / 2 - blinkSprite.getWidth() / 2, GameCore.HEIGHT / 2 - blinkSprite.getHeight() / 2);
                blinkTimer--;
                // The bomb image advances one frame every 3 steps. After 21 advances (blinkCount >
                // 20, about 63 steps) it is hidden and bombUsed is cleared, since this block only
                // runs while it is true.
                if (blinkTimer <= 0) {
                    blinkTimer = 3;
                    blinkSprite.nextFrame();
                    blinkCount++;
                    if (blinkCount > 20) {
                        blinkSprite.setVisible(false);
                        bombUsed = !bombUsed;
                        blinkCount = 0;
                    }
                }
            }

            shakelayer();
            // This keeps the ship at least 70 px above HEIGHT, below y 25, and inside
            // GameCore.WIDTH horizontally.
            if (movingDown && ship.getY() < HEIGHT - 70) ship.moveDown();
            if (movingLeft && ship.getX() > 0) ship.moveLeft();
            if (movingRight && ship.getX() + ship.getWidth() < GameCore.WIDTH) ship.moveRight();
            if (movingUp && ship.getY() > 25) ship.moveUp();

            switch (ResourceManager.level) {
                case 1:
                    if (statePlay == 1) break;
                    gameMap.scrollTerrain();
                    jetExplode.animate();
                    sExplode.animate();
                    if (countTime < 2000 && !sBEnemy2.showBoss) {
                        countTime++;
                        bossCountReset++;
                        // For the 49 steps from 1951 to 1999, auto-fire is off, positions are
                        // reset each step and the ship climbs 7 px per step before the level
                        // switches.
                        if (bossCountReset > 1950 && bossCountReset < 2000) {
                            Ship.autoFire = false;
                            resetPositions();
                            ship.move(0, -7);
                        }
                    } else {
                        try {
                            setLevelAndReset(2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        countTime = 0;
                        bossCountReset = 0;
                        clearmision = true;
                    }
                    updatePlayerBullets();
                    try {
                        updateBossFight();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    updateEnemyPatterns();
                    // Turrets only start after more than 4 enemy planes have been counted.
                    if (countEnemyPesawat > 4) {
                        updateEnemyTurrets();
                    }
                    items.update();
                    items.collide(ship);
                    // Once the explosion reaches frame 3 it is taken out of the layer manager.
                    if (jetExplode.getFrame() >= 3) layerMan.remove(jetExplode);
                    break;

                case 2:
                    if (statePlay == 1) break;
                    gameMap.scrollTerrain();
                    jetExplode.animate();
                    sExplode.animate();
                    if (countTime < 1000 && !sBEnemy2.showBoss) {
                        countTime++;
                        bossCountReset++;
                        // The title sprite is built only at step 901. Steps 902 to 904 show frame
                        // 1, 905 shows frame 2, 906 shows frame 3, and 907 jumps back to 900. The
                        // title loops every 7 steps until countTime hits 1000. The null checks
                        // keep steps up to 900 from touching a sprite that does not exist yet.
                        if (bossCountReset > 900 && bossCountReset < 902) {
                            if (helperSprite == null) {
                                helperSprite = new Sprite(CounterFlight.loadImage("/titleImg" + titleNames[Translator.getIndexLanguage()]), 177, 59);
                                // Frames are 177 px wide, so subtracting 88 centres the frame
                                // horizontally.
                                helperSprite.setPosition(GameCore.WIDTH / 2 - 88, GameCore.HEIGHT / 2 - 60);
                                // The boss waits just above the top edge of the screen.
                                sBEnemy2.setPosition(GameCore.WIDTH / 2 - sBEnemy2.getWidth() / 2, -sBEnemy2.getHeight());
                                helperSprite.setFrame(0);
                                layerMan.insert(helperSprite, 1);
                            }
                        } else if (bossCountReset < 905 && helperSprite != null) {
                            helperSprite.setFrame(1);
                        } else if (bossCountReset < 906 && helperSprite != null) {
                            helperSprite.setFrame(2);
                        } else if (bossCountReset < 907 && helperSprite != null) {
                            helperSprite.setFrame(3);
                        } else if (bossCountReset < 908 && helperSprite != null) {
                            bossCountReset = 900;
                        }
                    } else {
                        countTime = 0;
                        bossCountReset = 0;
                        sBEnemy2.showBoss = true;
                        clearLayers();
                    }
                    updatePlayerBullets();
                    try {
                        updateBossFight();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    updateEnemyPatterns();
                    if (countEnemyPesawat > 4) {
                        updateEnemyTurrets();
                    }
                    items.update();
                    items.collide(ship);
                    if (jetExplode.getFrame() >= 3) layerMan.remove(jetExplode);
                    break;

                case 3:
                    if (statePlay == 1) break;
                    gameMap.scrollTerrain();
                    jetExplode.animate();
                    sExplode.animate();
                    if (countTime < 1500 && !sBEnemy2.showBoss) {
                        countTime++;
                        bossCountReset++;
                        if (bossCountReset > 1400 && bossCountReset < 1402) {
                            if (helperSprite == null) {
                                helperSprite = new Sprite(CounterFlight.loadImage("/titleImg" + titleNames[Translator.getIndexLanguage()]), 177, 59);
                                helperSprite.setPosition(GameCore.WIDTH / 2 - 88, GameCore.HEIGHT / 2 - 60);
                                sBEnemy2.setPosition(GameCore.WIDTH / 2 - sBEnemy2.getWidth() / 2, -sBEnemy2.getHeight());
                                helperSprite.setFrame(0);
                                layerMan.insert(helperSprite, 1);
                            }
                        } else if (bossCountReset < 1405 && helperSprite != null) {
                            helperSprite.setFrame(1);
                        } else if (bossCountReset < 1406 && helperSprite != null) {
                            helperSprite.setFrame(2);
                        } else if (bossCountReset < 1407 && helperSprite != null) {
                            helperSprite.setFrame(3);
                        } else if (bossCountReset < 1408 && helperSprite != null) {
                            bossCountReset = 1400;
                        }
                    } else if (countTime >= 1500 && !sBEnemy2.showBoss) {
                        sBEnemy2.showBoss = true;
                        countTime = 0;
                        bossCountReset = 0;
                        clearLayers();
                    }
                    updatePlayerBullets();
                    try {
                        // Level 3 uses updateBossAlt() and has no turret phase.
                        updateBossAlt();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    updateEnemyPatterns();
                    items.update();
                    items.collide(ship);
                    if (jetExplode.getFrame() >= 3) layerMan.remove(jetExplode);
                    if (sExplode.getFrame() >= 3) layerMan.remove(sExplode);
                    break;

                case 4:
                    if (statePlay == 1) break;
                    gameMap.scrollTerrain();
                    jetExplode.animate();
                    sExplode.animate();
                    if (countTime < 2000 && !sBEnemy2.showBoss) {
                        countTime++;
                        bossCountReset++;
                        // Same 49-step exit as level 1, but auto-fire is left unchanged. The next
                        // level is 5.
                        if (bossCountReset > 1950 && bossCountReset < 2000) {
                            resetPositions();
                            ship.move(0, -7);
                        }
                    } else {
                        try {
                            setLevelAndReset(5);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        countTime = 0;
                        bossCountReset = 0;
                        clearmision = true;
                    }
                    // Here enemy patterns update before player bullets, which is the reverse of
                    // levels 1 to 3.
                    updateEnemyPatterns();
                    updatePlayerBullets();
                    try {
                        updateBossPhase();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    items.update();
                    items.collide(ship);
                    if (jetExplode.getFrame() >= 3) layerMan.remove(jetExplode);
                    if (sExplode.getFrame() >= 3) layerMan.remove(sExplode);
                    break;

                case 5:
                    if (statePlay == 1) break;
                    gameMap.scrollTerrain();
                    jetExplode.animate();
                    sExplode.animate();
                    if (countTime < 1500 && !sBEnemy2.showBoss) {
                        countTime++;
                        bossCountReset++;
                        if (bossCountReset > 1400 && bossCountReset < 1402) {
                            if (helperSprite == null) {
                                helperSprite = new Sprite(CounterFlight.loadImage("/titleImg" + titleNames[Translator.getIndexLanguage()]), 177, 59);
                                helperSprite.setPosition(GameCore.WIDTH / 2 - 88, GameCore.HEIGHT / 2 - 60);
                                sBEnemy2.setPosition(GameCore.WIDTH / 2 - sBEnemy2.getWidth() / 2, -sBEnemy2.getHeight());
                                helperSprite.setFrame(0);
                                layerMan.insert(helperSprite, 1);
                            }
                        } else if (bossCountReset < 1405 && helperSprite != null) {
                            helperSprite.setFrame(1);
                        } else if (bossCountReset < 1406 && helperSprite != null) {
                            helperSprite.setFrame(2);
                        } else if (bossCountReset < 1407 && helperSprite != null) {
                            helperSprite.setFrame(3);
                        } else if (bossCountReset < 1408 && helperSprite != null) {
                            bossCountReset = 1400;
                        }
                    } else if (countTime >= 1500 && !sBEnemy2.showBoss) {
                        sBEnemy2.showBoss = true;
                        countTime = 0;
                        bossCountReset = 0;
                        clearLayers();
                    }
                    updateEnemyPatterns();
                    updatePlayerBullets();
                    try {
                        updateBossPhase();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    items.update();
                    items.collide(ship);
                    if (jetExplode.getFrame() >= 3) layerMan.remove(jetExplode);
                    if (sExplode.getFrame() >= 3) layerMan.remove(sExplode);
                    break;

                case 6:
                    if (statePlay == 1) break;
                    gameMap.scrollTerrain();
                    jetExplode.animate();
                    sExplode.animate();
                    if (countTime < 2000 && !sBEnemy2.showBoss) {
                        countTime++;
                        bossCountReset++;
                        // Same 7-step title loop as level 2, starting from step 1901.
                        if (bossCountReset > 1900 && bossCountReset < 1902) {
                            if (helperSprite == null) {
                                helperSprite = new Sprite(CounterFlight.loadImage("/titleImg" + titleNames[Translator.getIndexLanguage()]), 177, 59);
                                helperSprite.setPosition(GameCore.WIDTH / 2 - 88, GameCore.HEIGHT / 2 - 60);
                                sBEnemy2.setPosition(GameCore.WIDTH / 2 - sBEnemy2.getWidth() / 2, -sBEnemy2.getHeight());
                                helperSprite.setFrame(0);
                                layerMan.insert(helperSprite, 1);
                            }
                        } else if (bossCountReset < 1905 && helperSprite != null) {
                            helperSprite.setFrame(1);
                        } else if (bossCountReset < 1906 && helperSprite != null) {
                            helperSprite.setFrame(2);
                        } else if (bossCountReset < 1907 && helperSprite != null) {
                            helperSprite.setFrame(3);
                        } else if (bossCountReset < 1908 && helperSprite != null) {
                            bossCountReset = 1900;
                        }
                    } else if (countTime >= 2000 && !sBEnemy2.showBoss) {
                        // The fusion sprite starts two frame heights above the screen (145 × -2 =
                        // -290). It then drops 20 px per step until y reaches 145 / 4 = 36; from
                        // -290 it takes 17 moves and lands at y 50.
                        if (fusionSprite == null) {
                            fusionSprite = new Sprite(CounterFlight.loadImage("/animasifusion.png"), 142, 145);
                            fusionSprite.setPosition(GameCore.WIDTH / 2 - fusionSprite.getWidth() / 2, fusionSprite.getHeight() * -2);
                            layerMan.insert(fusionSprite, 1);
                            fusionSprite.setFrame(0);
                            fusionSprite.setPosition(GameCore.WIDTH / 2 - fusionSprite.getWidth() / 2, fusionSprite.getHeight() * -2);
                        }
                        if (fusionSprite != null) {
                            if (fusionSprite.getY() < fusionSprite.getHeight() / 4) {
                                fusionSprite.move(0, 20);
                            } else {
                                // fusionFrame steps 1 and 2 set frame 0, and steps 6, 9 and 12 set
                                // frames 1, 2 and 3. At step 15 the sprite is removed and the boss
                                // is placed half its height down and shown.
                                fusionFrame++;
                                if (fusionFrame < 3) {
                                    fusionSprite.setFrame(0);
                                } else if (fusionFrame == 6) {
                                    fusionSprite.setFrame(1);
                                } else if (fusionFrame == 9) {
                                    fusionSprite.setFrame(2);
                                } else if (fusionFrame == 12) {
                                    fusionSprite.setFrame(3);
                                } else if (fusionFrame == 15) {
                                    layerMan.remove(fusionSprite);
                                    sBEnemy2.setPosition(GameCore.WIDTH / 2 - sBEnemy2.getWidth() / 2, sBEnemy2.getHeight() / 2);
                                    sBEnemy2.showBoss = true;
                                    countTime = 0;
                                    bossCountReset = 0;
                                    fusionFrame = 0;
                                }
                            }
                        }
                    }
                    // countTime is incremented before this check, so during the run-up neither
                    // counter is 0. They only become 0 after the boss appears, and from then on
                    // clearLayers() runs every step.
                    if (countTime == 0 || bossCountReset == 0) clearLayers();
                    updateEnemyPatterns();
                    updatePlayerBullets();
                    try {
                        // Level 6 uses updateBossPhaseAlt() for the boss.
                        updateBossPhaseAlt();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    items.update();
                    items.collide(ship);
                    if (jetExplode.getFrame() >= 3) layerMan.remove(jetExplode);
                    if (sExplode.getFrame() >= 3) layerMan.remove(sExplode);
                    break;
            }
        }
    }

    /**
     * This drops the references to both cached images. System.gc() is only a request to the VM.
     */
    public void nullIngame() {
        // Release the cached images
        this.cachedImage = null;
        this.cachedImage2 = null;
        System.gc();
    }

    /**
     * Removes the background, the five overlay sprites, and the fusion and title sprites from the
     * layer manager, then drops the image references. Entries already null are skipped, so the
     * sprite part can be called repeatedly.
     */
    private void clearLayers() {
        // The background and all five sprites are removed and nulled together, so checking index 0
        // stands in for all of them.
        if (this.explosionSprites[0] != null) {
            this.layerMan.remove(this.background);
            this.layerMan.remove(this.explosionSprites[0]);
            this.layerMan.remove(this.explosionSprites[1]);
            this.layerMan.remove(this.explosionSprites[2]);
            this.layerMan.remove(this.explosionSprites[3]);
            this.layerMan.remove(this.explosionSprites[4]);
            this.background = null;
            this.explosionSprites[0] = null;
            this.explosionSprites[1] = null;
            this.explosionSprites[2] = null;
            this.explosionSprites[3] = null;
            this.explosionSprites[4] = null;
        }
        if (fusionSprite != null) {
            layerMan.remove(fusionSprite);
            fusionSprite = null;
        }
        if (helperSprite != null) {
            layerMan.remove(helperSprite);
            helperSprite = null;
        }
        this.backgroundImage2 = null;
        this.medalImage = null;
        this.banner = null;
        System.gc();
    }
}

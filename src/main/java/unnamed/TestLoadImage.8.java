package unnamed;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

public class TestLoadImage extends Screen
{
    private CounterFlight counterFlight;
    private int spawnTimer;
    private int spawnCount;
    public int countEnemyPesawat = 0;
    private BitmapFont bitmapFont;
    private Image overlayImage;
    private Image cursorImage;
    private Image dialogueImage;
    private Image backgroundImage;
    private Image cachedImage;
    private Image barBackground;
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
    private int countSpecial;
    private Image bossImage;
    private Sprite targetSprite;
    private int blinkCount;
    private boolean blinkOn;
    private boolean stateFlag;
    private int enemyCount2;
    private int countEnemyHit;
    public static int intro = 0;
    private Sprite shieldSprite;
    private int animFrameCounter;
    public boolean clearmision;
    private Image banner;
    private int bossPhaseTimer;
    private boolean isRetry;
    private boolean isSoundOn;
    private boolean isMoveDown;
    private boolean isBossDead;
    private Sprite bgSprite;
    private Sprite[] explosionSprites;
    public static int indexY;
    private int gameOverTimer;
    private Sprite coinSprite;
    private int coinCount;
    private boolean introFast;

    /**
     * Advances the game by one frame: intro scroll, overlay sprites,
     * ship movement and the per-level logic.
     */
    public void update() {
        // Intro screen scroll: moves screen up during intro phase
        if (intro == 0) {
            // The intro scrolls indexY up to -150 and then sets intro to 1 so this block stops
            // running. At 1 pixel per frame that takes about 150 frames; with introFast at 5
            // pixels it takes about 30. introFast is cleared here so the next intro starts at
            // normal speed.
            if (indexY > -150) {
                if (this.introFast) {
                    indexY -= 5;
                } else {
                    --indexY;
                }
            } else {
                intro = 1;
                this.introFast = false;
            }
        }
        lifePlane();

        // Alternate the first two overlay sprites while statePlay is 2
        if (this.statePlay == 2) {
            // Level 7 keeps them hidden
            if (ResourceManager.level != 7) {
                // The counter makes a 7-update cycle. Values 1 and 2 show sprite 0, values 3 to 5
                // show sprite 1, and value 6 only resets to 0. On that reset update the visibility
                // stays as it was.
                ++animFrameCounter;
                if (animFrameCounter < 3) {
                    // Only slot 0 is null-checked. Slots 0 to 4 are filled and cleared together
                    // (see clearSprites), so a non-null slot 0 stands for the whole set.
                    if (explosionSprites[0] != null) {
                        explosionSprites[0].setVisible(true);
                        explosionSprites[1].setVisible(false);
                    }
                } else if (animFrameCounter < 6) {
                    if (explosionSprites[0] != null) {
                        explosionSprites[0].setVisible(false);
                        explosionSprites[1].setVisible(true);
                    }
                } else {
                    // Reset animation frame counter
                    animFrameCounter = 0;
                }
            } else {
                // On level 7 both alternating sprites stay hidden even while statePlay is 2.
                if (explosionSprites[0] != null) {
                    explosionSprites[0].setVisible(false);
                    explosionSprites[1].setVisible(false);
                }
            }
        } else {
            // Hide all overlay sprites if not in statePlay 2
            if (explosionSprites[0] != null) {
                // All five slots are hidden together, which relies on the same all-or-none rule as
                // above.
                explosionSprites[0].setVisible(false);
                explosionSprites[1].setVisible(false);
                explosionSprites[2].setVisible(false);
                explosionSprites[3].setVisible(false);
                explosionSprites[4].setVisible(false);
            }
        }

        // Gameplay logic and ship movement
        if (bossPhaseTimer >= 20 && isPlay) {
            // Centered blinking animation
            if (blinkOn) {
                targetSprite.setVisible(true);
                // This centres the sprite on the screen. For example, a 40x40 frame on a 240x320
                // screen is placed at (100, 140).
                targetSprite.setPosition(GameCore.WIDTH / 2 - (targetSprite.getWidth() / 2), GameCore.HEIGHT / 2 - (targetSprite.getHeight() / 2));
                // spawnCount is a countdown of 3 updates per frame step. After more than 20 steps,
                // that is 21 steps or about 63 updates, the sprite is hidden and blinkOn flips,
                // which ends the blinking.
                spawnCount--;
                if (spawnCount <= 0) {
                    spawnCount = 3;
                    targetSprite.nextFrame();
                    blinkCount++;
                    if (blinkCount > 20) {
                        targetSprite.setVisible(false);
                        blinkOn = !blinkOn;
                        blinkCount = 0;
                    }
                }
            }
            shakelayer();

            // Move the ship within the screen bounds
            if (isMoveDown && ship.getY() < HEIGHT - 70) {
                ship.moveDown();
            }
            if (isBossDead && ship.getX() > 0) {
                ship.moveLeft();
            }
            if (isRetry && ship.getX() + ship.getWidth() < GameCore.WIDTH) {
                ship.moveRight();
            }
            if (isSoundOn && ship.getY() > 25) {
                ship.moveUp();
            }
            switch (ResourceManager.level) {
                case 1:
                    if (this.statePlay != 1) {
                        // Update terrain and explosions for level 1
                        gameMap.scrollTerrain();
                        jetExplode.animate();
                        sExplode.animate();

                        // Level 1 timer logic
                        if (countTime < 2000 && sBEnemy2.showBoss == false) {
                            countTime++;
                            countEnemyHit++;
                            // Near the end of the level the ship flies upward
                            if (countEnemyHit > 1950 && countEnemyHit < 2000) {
                                resetPositions();
                                ship.move(0, -7);
                            }
                        } else {
                            // When the 2000-frame timer runs out or the boss shows, the game moves
                            // to level 2. An exception in the switch is only printed, and the
                            // counters and clearmision are still set afterwards.
                            try {
                                setLevelAndReset(2);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            countTime = 0;
                            countEnemyHit = 0;
                            clearmision = true;
                        }
                        updatePlayer();
                        try {
                            updateBossFight();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        updateLevelEnemies();
                        // Turrets only update once more than 4 enemy planes have been counted.
                        if (countEnemyPesawat > 4) {
                            updateEnemyTurrets();
                        }
                        items.update();
                        items.collide(ship);
                        // Once the explosion reaches frame 3 it is taken off the layer manager.
                        // The return leaves update for this frame.
                        if (jetExplode.getFrame() >= 3) {
                            layerMan.remove(jetExplode);
                            return;
                        }
                    }
                    break;
                case 2:
                    if (this.statePlay != 1) {
                        // Update terrain and explosions for level 2
                        gameMap.scrollTerrain();
                        jetExplode.animate();
                        sExplode.animate();

                        // Level 2 timer logic
                        if (countTime < 1000 && sBEnemy2.showBoss == false) {
                            countTime++;
                            countEnemyHit++;
                            // Warning before boss
                            if (countEnemyHit > 900 && countEnemyHit < 902) {
                                if (shieldSprite == null) {
                                    // The warning image is cut into frames of 177x59. The x offset
                                    // of 88 is about half of 177, which centres it horizontally.
                                    shieldSprite = new Sprite(CounterFlight.loadImage("/warning2.png"), 177, 59);
                                    shieldSprite.setPosition(GameCore.WIDTH / 2 - 88, GameCore.HEIGHT / 2 - 60);
                                    sBEnemy2.setPosition(GameCore.WIDTH / 2 - sBEnemy2.getWidth() / 2, -sBEnemy2.getHeight());
                                    shieldSprite.setFrame(0);
                                    // Index 1 puts the warning near the front of the layer stack,
                                    // just behind layer 0.
                                    layerMan.insert(shieldSprite, 1);
                                }
                            } else if (countEnemyHit < 905 && shieldSprite != null) {
                                shieldSprite.setFrame(1);
                            } else if (countEnemyHit < 906 && shieldSprite != null) {
                                shieldSprite.setFrame(2);
                            } else if (countEnemyHit < 907 && shieldSprite != null) {
                                shieldSprite.setFrame(3);
                            } else if (countEnemyHit < 908 && shieldSprite != null) {
                                countEnemyHit = 900;
                            }
                        } else {
                            // On level 2 the boss is shown as soon as countTime reaches 1000. The
                            // warning and overlay sprites are released at the same moment.
                            countTime = 0;
                            countEnemyHit = 0;
                            sBEnemy2.showBoss = true;
                            clearSprites();
                        }
                        updatePlayer();
                        try {
                            updateBossFight();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        updateLevelEnemies();
                        if (countEnemyPesawat > 4) {
                            updateEnemyTurrets();
                        }
                        items.update();
                        items.collide(ship);
                        if (jetExplode.getFrame() >= 3) {
                            layerMan.remove(jetExplode);
                            return;
                        }
                    }
                    break;
                case 3:
                    if (this.statePlay != 1) {
                        // Update terrain and explosions for level 3
                        gameMap.scrollTerrain();
                        jetExplode.animate();
                        sExplode.animate();

                        // Level 3 timer logic
                        if (countTime < 1500 && sBEnemy2.showBoss == false) {
                            countTime++;
                            countEnemyHit++;
                            // Warning before boss
                            if (countEnemyHit > 1400 && countEnemyHit < 1402) {
                                if (shieldSprite == null) {
                                    shieldSprite = new Sprite(CounterFlight.loadImage("/warning2.png"), 177, 59);
                                    shieldSprite.setPosition(GameCore.WIDTH / 2 - 88, GameCore.HEIGHT / 2 - 60);
                                    sBEnemy2.setPosition(GameCore.WIDTH / 2 - sBEnemy2.getWidth() / 2, -sBEnemy2.getHeight());
                                    shieldSprite.setFrame(0);
                                    layerMan.insert(shieldSprite, 1);
                                }
                            } else if (countEnemyHit < 1405 && shieldSprite != null) {
                                shieldSprite.setFrame(1);
                            } else if (countEnemyHit < 1406 && shieldSprite != null) {
                                shieldSprite.setFrame(2);
                            } else if (countEnemyHit < 1407 && shieldSprite != null) {
                                shieldSprite.setFrame(3);
                            } else if (countEnemyHit < 1408 && shieldSprite != null) {
                                countEnemyHit = 1400;
                            }
                        } else {
                            // The check is repeated so that this block runs once only. After
                            // showBoss becomes true, the else branch is still entered every frame
                            // but does nothing.
                            if (countTime >= 1500 && sBEnemy2.showBoss == false) {
                                sBEnemy2.showBoss = true;
                                countTime = 0;
                                countEnemyHit = 0;
                                clearSprites();
                            }
                        }
                        updatePlayer();
                        try {
                            // Level 3 uses updateBossFightAlt instead of updateBossFight and has
                            // no turret step.
                            updateBossFightAlt();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        updateLevelEnemies();
                        items.update();
                        items.collide(ship);
                        if (jetExplode.getFrame() >= 3) {
                            layerMan.remove(jetExplode);
                        }
                        // On levels 3 to 5 the jet explosion is removed without leaving update.
                        // Only the sExplode removal returns early.
                        if (sExplode.getFrame() >= 3) {
                            layerMan.remove(sExplode);
                            return;
                        }
                    }
                    break;
                case 4:
                    if (this.statePlay != 1) {
                        // Update terrain and explosions for level 4
                        gameMap.scrollTerrain();
                        jetExplode.animate();
                        sExplode.animate();

                        // Level 4 timer logic
                        if (countTime < 2000 && sBEnemy2.showBoss == false) {
                            countTime++;
                            countEnemyHit++;
                            // This prints on every frame of the level 4 timer.
                            System.out.println("count time warning : " + countEnemyHit + " count time " + countTime);
                            // Near the end of the level the ship flies upward
                            if (countEnemyHit > 1950 && countEnemyHit < 2000) {
                                resetPositions();
                                ship.move(0, -7);
                            }
                        } else {
                            try {
                                setLevelAndReset(5);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            countTime = 0;
                            countEnemyHit = 0;
                            clearmision = true;
                        }
                        // On levels 4 to 6 the enemies update before the player, which is the
                        // reverse of levels 1 to 3.
                        updateLevelEnemies();
                        updatePlayer();
                        try {
                            updateBoss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        items.update();
                        items.collide(ship);
                        if (jetExplode.getFrame() >= 3) {
                            layerMan.remove(jetExplode);
                        }
                        if (sExplode.getFrame() >= 3) {
                            layerMan.remove(sExplode);
                            return;
                        }
                    }
                    break;
                case 5:
                    if (this.statePlay != 1) {
                        // Update terrain and explosions for level 5
                        gameMap.scrollTerrain();
                        jetExplode.animate();
                        sExplode.animate();

                        // Level 5 timer logic
                        if (countTime < 1500 && sBEnemy2.showBoss == false) {
                            countTime++;
                            countEnemyHit++;
                            // Warning before boss
                            if (countEnemyHit > 1400 && countEnemyHit < 1402) {
                                if (shieldSprite == null) {
                                    shieldSprite = new Sprite(CounterFlight.loadImage("/warning2.png"), 177, 59);
                                    shieldSprite.setPosition(GameCore.WIDTH / 2 - 88, GameCore.HEIGHT / 2 - 60);
                                    sBEnemy2.setPosition(GameCore.WIDTH / 2 - sBEnemy2.getWidth() / 2, -sBEnemy2.getHeight());
                                    shieldSprite.setFrame(0);
                                    layerMan.insert(shieldSprite, 1);
                                }
                            } else if (countEnemyHit < 1405 && shieldSprite != null) {
                                shieldSprite.setFrame(1);
                            } else if (countEnemyHit < 1406 && shieldSprite != null) {
                                shieldSprite.setFrame(2);
                            } else if (countEnemyHit < 1407 && shieldSprite != null) {
                                shieldSprite.setFrame(3);
                            } else if (countEnemyHit < 1408 && shieldSprite != null) {
                                countEnemyHit = 1400;
                            }
                        } else {
                            if (countTime >= 1500 && sBEnemy2.showBoss == false) {
                                sBEnemy2.showBoss = true;
                                countTime = 0;
                                countEnemyHit = 0;
                                clearSprites();
                            }
                        }
                        updateLevelEnemies();
                        updatePlayer();
                        try {
                            updateBoss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        items.update();
                        items.collide(ship);
                        if (jetExplode.getFrame() >= 3) {
                            layerMan.remove(jetExplode);
                        }
                        if (sExplode.getFrame() >= 3) {
                            layerMan.remove(sExplode);
                            return;
                        }
                    }
                    break;
                case 6:
                    if (this.statePlay != 1) {
                        // Update terrain and explosions for level 6
                        gameMap.scrollTerrain();
                        jetExplode.animate();
                        sExplode.animate();

                        // Level 6 timer logic
                        if (countTime < 2000 && sBEnemy2.showBoss == false) {
                            countTime++;
                            countEnemyHit++;
                            // Warning before boss
                            if (countEnemyHit > 1900 && countEnemyHit < 1902) {
                                if (shieldSprite == null) {
                                    shieldSprite = new Sprite(CounterFlight.loadImage("/warning2.png"), 177, 59);
                                    shieldSprite.setPosition(GameCore.WIDTH / 2 - 88, GameCore.HEIGHT / 2 - 60);
                                    sBEnemy2.setPosition(GameCore.WIDTH / 2 - sBEnemy2.getWidth() / 2, -sBEnemy2.getHeight());
                                    shieldSprite.setFrame(0);
                                    layerMan.insert(shieldSprite, 1);
                                }
                            } else if (countEnemyHit < 1905 && shieldSprite != null) {
                                shieldSprite.setFrame(1);
                            } else if (countEnemyHit < 1906 && shieldSprite != null) {
                                shieldSprite.setFrame(2);
                            } else if (countEnemyHit < 1907 && shieldSprite != null) {
                                shieldSprite.setFrame(3);
                            } else if (countEnemyHit < 1908 && shieldSprite != null) {
                                countEnemyHit = 1900;
                            }
                        } else if (countTime >= 2000 && sBEnemy2.showBoss == false) {
                            // Fusion animation before the boss appears
                            if (coinSprite == null) {
                                // The fusion sprite starts two heights above the screen. With a
                                // frame height of 145 it starts at y -290, moves 20 pixels per
                                // frame and stops once y reaches at least 36 (145 / 4), which
                                // takes 17 moves.
                                coinSprite = new Sprite(CounterFlight.loadImage("/animasifusion.png"), 142, 145);
                                coinSprite.setPosition(GameCore.WIDTH / 2 - (coinSprite.getWidth() / 2), (coinSprite.getHeight() * -2));
                                layerMan.insert(coinSprite, 1);
                                // The position is set again after the frame is set, so the sprite
                                // starts from the same spot whatever the frame change does.
                                coinSprite.setFrame(0);
                                coinSprite.setPosition(GameCore.WIDTH / 2 - (coinSprite.getWidth() / 2), (coinSprite.getHeight() * -2));
                            }
                            if (coinSprite != null) {
                                if (coinSprite.getY() < coinSprite.getHeight() / 4) {
                                    coinSprite.move(0, 20);
                                } else {
                                    // After the sprite stops, coinCount steps the frames: frame 0
                                    // while the count is under 3, then frame 1 at 6, frame 2 at 9
                                    // and frame 3 at 12. At 15 the sprite is removed, the boss is
                                    // placed on screen and all counters reset.
                                    coinCount++;
                                    if (coinCount < 3) {
                                        coinSprite.setFrame(0);
                                    } else if (coinCount == 6) {
                                        coinSprite.setFrame(1);
                                    } else if (coinCount == 9) {
                                        coinSprite.setFrame(2);
                                    } else if (coinCount == 12) {
                                        coinSprite.setFrame(3);
                                    } else if (coinCount == 15) {
                                        layerMan.remove(coinSprite);
                                        sBEnemy2.setPosition(GameCore.WIDTH / 2 - sBEnemy2.getWidth() / 2, sBEnemy2.getHeight() / 2);
                                        sBEnemy2.showBoss = true;
                                        countTime = 0;
                                        countEnemyHit = 0;
                                        coinCount = 0;
                                    }
                                }
                            }
                            // coinSprite is not nulled when it is removed at count 15, so getFrame
                            // still has an object to read on that frame.
                            System.out.println("countTimeFus : " + coinCount + " frame : " + coinSprite.getFrame());
                        }
                        // A zero counter means either the start of the level or the frame the boss
                        // appeared. In both cases the overlays, warning and fusion sprites are
                        // released.
                        if (countTime == 0 || countEnemyHit == 0) {
                            clearSprites();
                        }
                        updateLevelEnemies();
                        updatePlayer();
                        try {
                            // Level 6 drives its boss through updateBossSecond.
                            updateBossSecond();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        items.update();
                        items.collide(ship);
                        if (jetExplode.getFrame() >= 3) {
                            layerMan.remove(jetExplode);
                        }
                        if (sExplode.getFrame() >= 3) {
                            layerMan.remove(sExplode);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * This drops the in-game cursor and dialogue images so the garbage collector can reclaim them.
     * Any code that draws them afterwards must expect null.
     */
    public void nullIngame() {
        this.cursorImage = null;
        this.dialogueImage = null;
        System.gc();
    }

    /**
     * Removes and clears the overlay, fusion and warning sprites if they exist.
     */
    private void clearSprites() {
        // Remove and clear background and overlay sprites if they exist
        if (explosionSprites[0] != null) {
            // bgSprite is removed under the same guard as the overlay slots, so it is treated as
            // part of the same set.
            layerMan.remove(bgSprite);
            layerMan.remove(explosionSprites[0]);
            layerMan.remove(explosionSprites[1]);
            layerMan.remove(explosionSprites[2]);
            layerMan.remove(explosionSprites[3]);
            layerMan.remove(explosionSprites[4]);
            bgSprite = null;
            explosionSprites[0] = null;
            explosionSprites[1] = null;
            explosionSprites[2] = null;
            explosionSprites[3] = null;
            explosionSprites[4] = null;
        }
        // Remove and clear fusion sprite if it exists
        if (coinSprite != null) {
            // The sprite is removed from the layer manager before the reference is dropped.
            // Otherwise the layer manager would keep drawing it and holding its image.
            layerMan.remove(coinSprite);
            coinSprite = null;
        }
        // Remove and clear warning sprite if it exists
        if (shieldSprite != null) {
            layerMan.remove(shieldSprite);
            shieldSprite = null;
        }
        // Release images for GC
        bossImage = null;
        cachedImage = null;
        banner = null;
        System.gc();
    }

}

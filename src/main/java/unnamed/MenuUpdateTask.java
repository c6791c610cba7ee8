/*
 * Runs on a timer to advance the menu's shared transition each tick and to act on the menu's state
 * at the moment the closing halves meet, when the transition's count is 1 and it is not finished.
 * On the main menu (screenState 2) it reloads the images for the highlighted entry and switches
 * screenState to that entry's screen. On the ship-select screen (9) it starts the game once the
 * chosen ship is unlocked. The menu's transitionHandled flag limits each of these actions to one
 * run per transition. Every path through run ends with a repaint.
 */
package unnamed;

import java.io.IOException;
import java.util.TimerTask;

import javax.microedition.lcdui.game.Sprite;

/**
 * Keeps only the MainMenu, and run reads and writes that menu's fields directly from the Timer's
 * thread.
 */
final class MenuUpdateTask extends TimerTask {
   private final MainMenu menu;

   MenuUpdateTask(MainMenu menu) {
      this.menu = menu;
   }

   public final void run() {
      // The transition steps first, so the count and finish checks below see this tick's state.
      this.menu.transition.update();
      if (this.menu.initLogo >= 50 && this.menu.screenState == 1 && !this.menu.introActive) {
         // On the "press any key" prompt this only repaints; it returns before the shared repaint at
         // the end.
         if (!this.menu.transition.isTransitionFinish() && this.menu.transition.getCount() == 1) {
            this.menu.repaint();
            return;
         }
      } else if (this.menu.screenState == 2 && !this.menu.transitionHandled) {
         // menuIndex is the highlighted main-menu entry. Each case acts once, when count is 1 and
         // the halves are fully closed, and transitionHandled = true blocks it from running again.
         switch (this.menu.menuIndex) {
         // New Game frees the menu images, then reloads the ship-select assets only where a field
         // is still null. It then resets the level to 1, goes to screenState 9 with ship 1
         // selected, and sets the button label.
         case 0:
            if (!this.menu.transition.isTransitionFinish() && this.menu.transition.getCount() == 1) {
               this.menu.releaseImages();
               if (this.menu.backgroundImage == null) {
                  // One image backs both backgroundImage and the ship sprite, which cuts it into
                  // 119x145 frames.
                  this.menu.backgroundImage = CounterFlight.loadImage("/selectplane.png");
                  this.menu.shipSprite = new Sprite(this.menu.backgroundImage, 119, 145);
                  this.menu.shipSprite.setFrame(0);
               }

               if (this.menu.titleSprite == null) {
                  this.menu.titleSprite = new Sprite(CounterFlight.loadImage("/titleImg" + this.menu.titleImages[this.menu.languageIndex]), 208, 28);
               }

               if (this.menu.imgCredit == null) {
                  this.menu.imgCredit = CounterFlight.loadImage("/bg.png");
               }

               // Only one splash is loaded, chosen by screen width. For example, WIDTH 240 loads
               // SplashScreen.png and WIDTH 360 loads SplashScreen2.png.
               if (GameCore.WIDTH > 240) {
                  if (this.menu.splashImageLarge == null) {
                     this.menu.splashImageLarge = CounterFlight.loadImage("/SplashScreen2.png");
                  }
               } else if (this.menu.splashImage == null) {
                  this.menu.splashImage = CounterFlight.loadImage("/SplashScreen.png");
               }

               ResourceManager.level = 1;
               this.menu.screenState = 9;
               this.menu.selectShip(1);
               this.menu.transitionHandled = true;
               ResourceManager.button = "New Game";
            }

            this.menu.repaint();
            break;
         // Continue loads the same assets as New Game but leaves ResourceManager.level unchanged.
         // It also sets stateSelect to 1 and labels the button "Continue".
         case 1:
            if (!this.menu.transition.isTransitionFinish() && this.menu.transition.getCount() == 1) {
               this.menu.releaseImages();
               if (this.menu.backgroundImage == null) {
                  this.menu.backgroundImage = CounterFlight.loadImage("/selectplane.png");
                  this.menu.shipSprite = new Sprite(this.menu.backgroundImage, 119, 145);
                  this.menu.shipSprite.setFrame(0);
               }

               if (this.menu.titleSprite == null) {
                  this.menu.titleSprite = new Sprite(CounterFlight.loadImage("/titleImg" + this.menu.titleImages[this.menu.languageIndex]), 208, 28);
               }

               if (this.menu.imgCredit == null) {
                  this.menu.imgCredit = CounterFlight.loadImage("/bg.png");
               }

               if (GameCore.WIDTH > 240) {
                  if (this.menu.splashImageLarge == null) {
                     this.menu.splashImageLarge = CounterFlight.loadImage("/SplashScreen2.png");
                  }
               } else if (this.menu.splashImage == null ) {
                  this.menu.splashImage = CounterFlight.loadImage("/SplashScreen.png");
               }

               this.menu.screenState = 9;
               this.menu.selectShip(1);
               this.menu.stateSelect = 1;
               this.menu.transitionHandled = true;
               ResourceManager.button = "Continue";
            }

            this.menu.repaint();
            break;
         // Loads credits.png into imgCredit only if that field is null, then switches to
         // screenState 3.
         case 2:
            if (!this.menu.transition.isTransitionFinish() && this.menu.transition.getCount() == 1) {
               this.menu.releaseImages();
               if (this.menu.titleSprite == null) {
                  this.menu.titleSprite = new Sprite(CounterFlight.loadImage("/titleImg" + this.menu.titleImages[this.menu.languageIndex]), 208, 28);
               }

               if (this.menu.imgCredit == null) {
                  this.menu.imgCredit = CounterFlight.loadImage("/credits.png");
               }

               if (GameCore.WIDTH > 240) {
                  if (this.menu.splashImageLarge == null) {
                     this.menu.splashImageLarge = CounterFlight.loadImage("/SplashScreen2.png");
                  }
               } else if (this.menu.splashImage == null) {
                  this.menu.splashImage = CounterFlight.loadImage("/SplashScreen.png");
               }

               this.menu.screenState = 3;
               this.menu.transitionHandled = true;
            }

            this.menu.repaint();
            break;
         case 3:
            if (!this.menu.transition.isTransitionFinish() && this.menu.transition.getCount() == 1) {
               this.menu.releaseImages();
               if (this.menu.titleSprite == null) {
                  this.menu.titleSprite = new Sprite(CounterFlight.loadImage("/titleImg" + this.menu.titleImages[this.menu.languageIndex]), 208, 28);
               }

               if (this.menu.imgCredit == null) {
                  this.menu.imgCredit = CounterFlight.loadImage("/credits.png");
               }

               if (GameCore.WIDTH > 240) {
                  if (this.menu.splashImageLarge == null) {
                     this.menu.splashImageLarge = CounterFlight.loadImage("/SplashScreen2.png");
                  }
               } else if (this.menu.splashImage == null) {
                  this.menu.splashImage = CounterFlight.loadImage("/SplashScreen.png");
               }

               // Without tequilaApp, screenState stays unchanged and only transitionHandled is set.
               if (this.menu.tequilaApp != null) {
                  this.menu.screenState = 18;
                  this.menu.tequilaApp.showAdvertisementDialog();
               }

               this.menu.transitionHandled = true;
            }

            this.menu.repaint();
            break;
         // Besides the title, credits and splash images, this also loads help.png as popupImage
         // before switching to screenState 5.
         case 4:
            if (!this.menu.transition.isTransitionFinish() && this.menu.transition.getCount() == 1) {
               this.menu.releaseImages();
               if (this.menu.titleSprite == null) {
                  this.menu.titleSprite = new Sprite(CounterFlight.loadImage("/titleImg" + this.menu.titleImages[this.menu.languageIndex]), 208, 28);
               }

               if (this.menu.imgCredit == null) {
                  this.menu.imgCredit = CounterFlight.loadImage("/credits.png");
               }

               if (this.menu.popupImage == null) {
                  this.menu.popupImage = CounterFlight.loadImage("/help.png");
               }

               if (GameCore.WIDTH > 240) {
                  if (this.menu.splashImageLarge == null) {
                     this.menu.splashImageLarge = CounterFlight.loadImage("/SplashScreen2.png");
                  }
               } else if (this.menu.splashImage == null) {
                  this.menu.splashImage = CounterFlight.loadImage("/SplashScreen.png");
               }

               this.menu.screenState = 5;
               this.menu.transitionHandled = true;
            }

            this.menu.repaint();
         }
      } else if (this.menu.screenState == 9 && !this.menu.transitionHandled && ResourceManager.isUnlock[this.menu.stateSelect - 1] && this.menu.transition.getCount() == 1) {
         try {
            // Score, intro counter and Ingame.indexY (set to the screen height) are reset before
            // startGame, so the new game starts from these values.
            ResourceManager.score = 0;
            Ingame.intro = 0;
            Ingame.indexY = GameCore.HEIGHT;
            this.menu.midlet.startGame();
            // Images are released only after startGame returns. If it throws IOException, the
            // release is skipped, but transitionHandled is still set below, so there is no retry.
            this.menu.releaseImages();
         } catch (IOException e) {
            e.printStackTrace();
         }

         this.menu.transitionHandled = true;
      }

      // Shared repaint for every path that does not return early.
      this.menu.repaint();
   }
}

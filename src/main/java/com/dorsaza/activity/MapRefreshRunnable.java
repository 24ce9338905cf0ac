/*
 * Posted by MapHandler after the stations are drawn, it runs activity.startLocation() on that
 * handler's thread.
 */
package com.dorsaza.activity;

class MapRefreshRunnable
    implements Runnable
{

   MapRefreshRunnable(MapHandler handler)
   {
       this.handler = handler;
   }

   public void run()
   {
       handler.activity.startLocation();
   }

   final MapHandler handler;
}

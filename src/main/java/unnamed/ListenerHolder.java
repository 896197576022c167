package unnamed;

public abstract class ListenerHolder {
   public ListenerState state;

   /**
    * The current state doubles as the callback. dispatch does nothing while it is null.
    */
   public DaoQuery getCallback() {
      return this.state;
   }

   public final void dispatch() {
      DaoQuery callback = this.getCallback();
      if (callback != null) {
         callback.invoke(this);
      }

   }

   public void setState(ListenerState state) {
      this.state = state;
   }

   public abstract void handle(ColorPainter painter);
}

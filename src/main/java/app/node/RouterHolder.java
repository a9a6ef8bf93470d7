package app.node;

public abstract class RouterHolder {
   /**
    * Built with kind 0, so only value is set.
    */
   public static final ApiRouter DEFAULT = new ApiRouter(0);
}

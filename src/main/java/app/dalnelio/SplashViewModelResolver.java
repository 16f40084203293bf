package app.dalnelio;

public abstract class SplashViewModelResolver implements fa.a_2 {
  public static String getViewModelClassName() {
    // The result is cast to String, and any other return type fails with ClassCastException.
    return (String) q9.b_2.c(SplashViewModelClassName.getClassName());
  }
}

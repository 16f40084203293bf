package app.startup;

public abstract class MainViewModelProvider implements fa.a_2 {

    public static String getMainViewModel() {

        // The result of q9.b_2.c is cast to String unchecked; any other type throws
        // ClassCastException.
        return (String) q9.b_2.c(MainViewModelName.getViewModelClassName());
    }
}

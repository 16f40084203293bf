/*
 * Feeds AppExceptionFactory two kinds of failure and checks the code and message text of each
 * AppException it builds. The factory comes from the AppServiceLocator instance and the expected
 * text from the unknown_error string resource, so the test follows that resource rather than a
 * fixed text.
 */
package errors;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.drarilix.ade.R;
import com.drarilix.ade.app.AppServiceLocator;
import com.drarilix.ade.exception.AppException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The failures the jobs do not meet: an API error body the ErrorDTO shape does not fit, and a
 * failure that is neither HTTP nor I/O (the jobs meet code 103 and a network failure).
 */
@RunWith(RobolectricTestRunner.class)
public class AppExceptionFactoryTest {
    private Application app;
    private AppExceptionFactory factory;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        factory = AppServiceLocator.instance.getExceptionFactory();
    }

    @Test
    public void errorBodyThatIsNotAnErrorDtoKeepsTheHttpCodeWithTheUnknownText() {
        ResponseBody body = ResponseBody.create("<html>Bad gateway</html>", MediaType.get("text/html"));
        // An HTML body with status 502: the code is still taken from the HTTP status even though
        // the body cannot be read as an error object.
        AppException error = factory.create(new HttpException(Response.error(502, body)));
        assertEquals(502, error.getCode());
        assertEquals(app.getString(R.string.unknown_error), error.getMessageText().toString());
    }

    @Test
    public void otherFailuresGetTheUnknownText() {
        AppException error = factory.create(new IllegalStateException("no result"));
        // With no HTTP status to take from, the code is expected to be 0.
        assertEquals(0, error.getCode());
        assertEquals(app.getString(R.string.unknown_error), error.getMessageText().toString());
    }
}

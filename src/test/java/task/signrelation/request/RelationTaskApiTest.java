/*
 * Builds RelationTaskApi with a plain Retrofit and a Gson converter pointed at a MockWebServer,
 * calls requestRelationTask once and synchronously, and then checks both the request the server
 * recorded (method, path, JSON body) and the parsed ApiResponse. The server is started before each
 * test and shut down after it.
 */
package task.signrelation.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.ArrayMap;

import app.core.data.remote.model.ApiResponse;

import com.weldeza.bridge.coin.SignRelationTaskBean;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The promotion API as declared with Retrofit's (mended) @POST/@Body, answered on loopback. The app's own
 * client (ApiClientFactory) can't be built while its logging interceptor's charset name is a hidden string.
 */
@RunWith(RobolectricTestRunner.class)
public class RelationTaskApiTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own server and port.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void relationTaskIsPostedAsJsonAndItsAnswerParsed() throws Exception {
        // The enqueued answer is served to the next request that arrives; code 0 and the task
        // message are what the assertions read back.
        server.enqueue(new MockResponse().setBody(
                "{\"code\":0,\"data\":{\"submitTaskCode\":\"ok\",\"submitTaskMessage\":\"signed\"}}"));
        // The base URL is the server's root, so the recorded path is exactly the interface's
        // relative path.
        RelationTaskApi api = new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create()).build().create(RelationTaskApi.class);
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The Integer 7 must be serialised as a bare JSON number, which the body check looks for.
        params.put("task_id", 7);

        Response<ApiResponse<SignRelationTaskBean>> response = api.requestRelationTask(params).execute();

        // takeRequest blocks until a request has arrived; execute() has already returned, so it is
        // there.
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/promotion/relation_task", request.getPath());
        // Gson writes the ArrayMap as a JSON object, so the body is checked for the "task_id":7
        // pair.
        assertTrue(request.getBody().readUtf8().contains("\"task_id\":7"));
        assertEquals(0, response.body().getCode());
        assertEquals("signed", response.body().getData().getSubmitTaskMessage());
    }
}

/*
 * Joins a queue, reads it as the current queue and in the list, cancels it, and checks that a
 * second cancel fails with 404. Add and cancel both report through successQueue and are told apart
 * by the QueueType in argument 2, while the list reports through successGetQueue. The second test
 * sends an add and a list read back to back without waiting, and expects each callback to carry
 * its own QueueType.
 */
package com.pelleren.libs.kt_lang.pay_qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonParser;
import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.models.request.ResponseModel;

import org.junit.Test;

import java.util.List;

/** A queue joined, seen as the current one, listed, and cancelled. */
public class QueuePresenterTest extends StandInTest {

    @Test
    public void joinedQueueIsListedUntilCancelled() throws Exception {
        Recorder<QueueMVP.View> rec = record(QueueMVP.View.class);
        QueuePresenter presenter = new QueuePresenter(context);
        presenter.initView(rec.view);

        // The 2 becomes the stored seat value, which is checked below on the server record.
        presenter.callServiceAddQueue(urlBzbs, token, 2);
        Object[] added = rec.await("successQueue");
        assertNotNull(added[1]);
        assertEquals(QueueType.AddQueue, added[2]);
        // The row key from the add response identifies this queue entry in the later reads and
        // cancels.
        String rowKey = JsonParser.parseString(((ResponseModel) added[0]).getResult()).getAsJsonObject().get("RowKey").getAsString();
        assertEquals("2", user().queue.get(0).get("seat").getAsString());

        presenter.callServiceGetQueueing(urlBzbs, token);
        assertEquals(rowKey, JsonParser.parseString(((ResponseModel) rec.await("successGetQueueing")[0]).getResult())
                .getAsJsonObject().get("RowKey").getAsString());
        presenter.callServiceGetQueue(urlBzbs, token, null, 0, 25, false);
        assertEquals(1, ((List<?>) rec.await("successGetQueue")[1]).size());

        presenter.callServiceCancelQueue(urlBzbs, token, rowKey);
        assertEquals(QueueType.CancelQueue, rec.await("successQueue")[2]);
        presenter.callServiceGetQueue(urlBzbs, token, null, 0, 25, false);
        assertEquals(0, ((List<?>) rec.await("successGetQueue")[1]).size());
        // Cancelling a row key that is already cancelled gives 404.
        presenter.callServiceCancelQueue(urlBzbs, token, rowKey);
        assertEquals(404, ((ResponseModel) rec.await("failureQueue")[0]).getCode());
    }

    @Test
    public void aQueueJoinedWhileTheListLoadsIsReportedAsJoined() throws Exception {
        Recorder<QueueMVP.View> rec = record(QueueMVP.View.class);
        QueuePresenter presenter = new QueuePresenter(context);
        presenter.initView(rec.view);

        presenter.callServiceAddQueue(urlBzbs, token, 2);
        // Sent before the add's callback arrives, so the two requests overlap.
        presenter.callServiceGetQueue(urlBzbs, token, null, 0, 25, false);
        Object[] added = rec.await("successQueue");
        assertNotNull(added[1]);
        assertEquals(QueueType.AddQueue, added[2]);
        assertEquals(QueueType.GetQueue, rec.await("successGetQueue")[2]);
    }
}

/*
 * Tests the token and grant clients against PlatformServerStub, which the package scan wires in
 * with fixed users, contexts and grants. System properties turn tenant mode and queued logging on
 * inside single tests. tearDown closes the context and clears those properties so that they do not
 * leak into later tests.
 */
package com.lc.ibps.cloud.oauth.client.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lc.ibps.auth.persistence.entity.AuthApiInvokePo;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.cloud.oauth.server.service.PlatformServerStub;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class VerifyTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own context and fresh stub
     * state.
     */
    private AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.lc.ibps");
    private ITokenVerify tokenVerify = context.getBean(ITokenVerify.class);
    private IPlatformVerify platformVerify = context.getBean(IPlatformVerify.class);

    @After
    public void tearDown() {
        context.close();
        System.clearProperty("tenant.enabled");
        System.clearProperty("disruptor.invoke");
    }

    @Test
    public void tokenJobs() {
        // The credentials must match the stub's password.13812345678 property, or the grant fails.
        String accessToken = tokenVerify.accessToken("password", "demo", null, "13812345678", "pw1", null, null, null).getData().getAccessToken();
        String account = tokenVerify.verify(accessToken).getData();
        // Tenant mode must be on before setContextAll for tenantIds to be filled, as the last
        // assertion expects.
        System.setProperty("tenant.enabled", "true");
        tokenVerify.setContextAll(accessToken, account);
        assertEquals("{\"id\":\"21\",\"name\":\"Sales\"}", JacksonUtil.toJsonString(ContextUtil.get("org")));
        assertEquals("t1,t2", ContextUtil.get("tenantIds"));
    }

    @Test(expected = RuntimeException.class)
    public void setContextAllRejectsUnknownToken() {
        tokenVerify.setContextAll("unknown", "13812345678");
    }

    @Test
    public void grantJobs() {
        assertTrue(platformVerify.anonResult("/health").getData());
        assertTrue(platformVerify.apiResult("/api/orders", "demo", "13812345678").getData());
    }

    @Test
    public void logApiInvoke() {
        platformVerify.logApiInvoke("/health", "demo", "13812345678", null, "200", null);
        platformVerify.logApiInvoke("/api/orders", "demo", "13812345678", null, "200", " ");
        // With this property on, the third record is expected to arrive through DisruptorEngine's
        // worker thread. Closing the context first runs that engine's shutdown, which waits for
        // queued work before the list is read.
        System.setProperty("disruptor.invoke", "true");
        platformVerify.logApiInvoke("/api/orders", "demo", "admin", null, "403", "denied");
        List<AuthApiInvokePo> apiInvokes = context.getBean(PlatformServerStub.class).getApiInvokes();
        context.close();
        // Three calls yield two expected records. The first holds the masked mobile, for example
        // 13812345678 becomes 138****5678, and a null cause.
        assertEquals(2, apiInvokes.size());
        assertEquals("138****5678", apiInvokes.get(0).getAccount());
        assertNull(apiInvokes.get(0).getCause());
        assertEquals("denied", apiInvokes.get(1).getCause());
    }
}

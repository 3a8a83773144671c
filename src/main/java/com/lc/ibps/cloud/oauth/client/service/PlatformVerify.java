/*
 * Records API invocation logs and answers API grant checks for the OAuth client. logApiInvoke
 * skips log and health URIs, builds an AuthApiInvokePo from the request details, then either
 * writes it directly through invoke or, when DisruptorEngine.isDisruptorInvoke() is true, wraps it
 * in an ExecutionInput and publishes it to the disruptor so a handler runs invoke later.
 * anonResult and apiResult pass grant checks straight to the platform grant service; the log write
 * goes through the other IAuthApiGrantService.
 */
package com.lc.ibps.cloud.oauth.client.service;

import com.lc.ibps.auth.persistence.entity.AuthApiInvokePo;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.LogUtil;
import com.lc.ibps.base.core.util.string.StringFormater;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.disruptor.engine.DisruptorEngine;
import com.lc.ibps.base.disruptor.model.DisruptorModel;
import com.lc.ibps.cloud.config.AuthorizationConfig;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.api.IAuthApiGrantService;

import java.util.Date;
import java.util.function.Function;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * 接口授权校验及调用日志记录
 */
@Component
public class PlatformVerify implements IPlatformVerify {
    /**
     * Logger for this component; used only to warn when the disruptor engine is unavailable.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Injected lazily, so it may be null; the asynchronous branch checks for that before
     * publishing.
     */
    @Resource
    @Lazy
    protected DisruptorEngine disruptorEngine;
    @Autowired
    protected IAuthApiGrantService authApiGrantService;
    /**
     * Fully qualified because its simple name clashes with the imported IAuthApiGrantService,
     * which is a different type used for writing logs.
     */
    @Autowired
    protected com.lc.ibps.platform.api.IAuthApiGrantService platformAuthApiGrantService;

    /**
     * 记录接口调用日志，日志接口和健康检查接口除外
     *
     * @param uri
     * @param clientId
     * @param account
     * @param clientIp
     * @param status
     * @param cause
     */
    @Override
    public void logApiInvoke(String uri, String clientId, String account, String clientIp, String status, String cause) {
        // Suffix match, so any URI ending in log/apiInvoke or /health is never logged, which also
        // keeps the log-writing endpoint from logging itself.
        if (uri.endsWith("log/apiInvoke") || uri.endsWith("/health")) {
            return;
        }

        // The account is passed through StringFormater.desensitizMobile before it is stored, so
        // the raw value never reaches the record.
        account = StringFormater.desensitizMobile(account);

        AuthApiInvokePo po = new AuthApiInvokePo();
        po.setUri(uri);
        po.setClientKey(clientId);
        po.setAccount(account);
        po.setCreateTime(new Date());
        po.setIp(clientIp);
        po.setStatus(status);
        // Cause is left unset on the record when blank, so empty strings are not stored.
        if (StringUtil.isNotBlank(cause)) {
            po.setCause(cause);
        }

        // The mode check comes before the null check on the engine, so in disruptor mode a missing
        // engine drops the record instead of falling back to a synchronous write.
        if (DisruptorEngine.isDisruptorInvoke()) {
            DisruptorModel<ExecutionInput> model = new DisruptorModel<ExecutionInput>();
            if (disruptorEngine == null) {
                logger.warn("DisruptorEngine is null.");
                return;
            }

            // Runs later on the disruptor side, not on the calling thread; it returns null only
            // because the Function type needs a Void result.
            Function<ExecutionInput, Void> execution = executionInput -> {
                if (BeanUtils.isEmpty(executionInput)) {
                    return null;
                }
                AuthApiInvokePo data = executionInput.getAuthApiInvokePo();
                invoke(data);
                return null;
            };
            // The MDC snapshot is taken here on the calling thread, before the event is handed
            // off.
            model.setContext(LogUtil.getMDC());
            model.setExecution(execution);
            model.setExecutionInput(new ExecutionInput(po));
            disruptorEngine.publishEvent(model);
        } else {
            invoke(po);
        }
    }

    /**
     * Single write path shared by the synchronous branch and the disruptor callback.
     */
    private void invoke(AuthApiInvokePo data) {
        authApiGrantService.logApiInvoke(data);
    }

    /**
     * Event payload handed to the disruptor callback; logApiInvoke fills only the log record
     * through the one-argument constructor.
     */
    public static class ExecutionInput {
        private AuthApiInvokePo authApiInvokePo;
        private AuthorizationConfig authorizationConfig;
        private IAuthApiGrantService authApiGrantService;

        public ExecutionInput() {
        }

        public ExecutionInput(AuthApiInvokePo authApiInvokePo) {
            this.authApiInvokePo = authApiInvokePo;
        }

        public ExecutionInput(AuthApiInvokePo authApiInvokePo, AuthorizationConfig authorizationConfig, IAuthApiGrantService authApiGrantService) {
            this.authApiInvokePo = authApiInvokePo;
            this.authorizationConfig = authorizationConfig;
            this.authApiGrantService = authApiGrantService;
        }

        public IAuthApiGrantService getAuthApiGrantService() {
            return authApiGrantService;
        }

        public void setAuthApiGrantService(IAuthApiGrantService authApiGrantService) {
            this.authApiGrantService = authApiGrantService;
        }

        public AuthApiInvokePo getAuthApiInvokePo() {
            return authApiInvokePo;
        }

        public void setAuthApiInvokePo(AuthApiInvokePo authApiInvokePo) {
            this.authApiInvokePo = authApiInvokePo;
        }

        public AuthorizationConfig getAuthorizationConfig() {
            return authorizationConfig;
        }

        public void setAuthorizationConfig(AuthorizationConfig authorizationConfig) {
            this.authorizationConfig = authorizationConfig;
        }
    }

    @Override
    public APIResult<Boolean> anonResult(String uri) {
        // The result is returned as-is, without checks on its state.
        return platformAuthApiGrantService.hasAnonymousApiGrant(uri);
    }

    @Override
    public APIResult<Boolean> apiResult(String uri, String clientId, String account) {
        return platformAuthApiGrantService.hasApiGrant(uri, clientId, account);
    }

}

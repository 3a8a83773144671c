// Stand-in; on with -Ddisruptor.invoke=true.
package com.lc.ibps.base.disruptor.engine;

import com.lc.ibps.base.disruptor.model.DisruptorModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.annotation.PreDestroy;

import org.springframework.stereotype.Component;

@Component
public class DisruptorEngine {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static boolean isDisruptorInvoke() {
        return Boolean.getBoolean("disruptor.invoke");
    }

    public void publishEvent(DisruptorModel<?> model) {
        executor.execute(model::execute);
    }

    @PreDestroy
    public void shutdown() throws InterruptedException {
        executor.shutdown();
        executor.awaitTermination(1, TimeUnit.MINUTES);
    }
}

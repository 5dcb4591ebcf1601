/*
 * ARouter provider contract exposing today's step count and a string-keyed map of step counts.
 */
package com.weldeza.bridge.stepcounter;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

/**
 * 计步模块通道接口
 * getTodaySteps: 获取今日步数
 * getStepMap: 获取步数Map，键为字符串，值为步数
 */
public interface IStepCounterChannel extends IProvider {
    int getTodaySteps();
    Map<String, Integer> getStepMap();
}

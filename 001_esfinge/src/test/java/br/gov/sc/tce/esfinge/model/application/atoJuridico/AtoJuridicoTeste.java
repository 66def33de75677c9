package br.gov.sc.tce.esfinge.model.application.atoJuridico;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.teste.BancoTeste;

/**
 * Apoio dos testes dos atos jurídicos e das empresas: o comum vem de BancoTeste; aqui as
 * ações correm todas na sessão "AtoJuridicoTeste".
 */
public class AtoJuridicoTeste extends BancoTeste
{
	/**
	 * Every action in these tests runs in this one session, so the two overloads below only add
	 * it.
	 */
	private static final String SESSAO = "AtoJuridicoTeste";

	/**
	 * Returns what the dispatcher answers for the action, with the parameters given as name,
	 * value, name, value.
	 */
	public static RetornoOK executar(String acao, Object[] parametros) throws Exception
	{
		return executar(SESSAO, acao, parametros);
	}

	/**
	 * Expects the action to be refused with the given code, in the same session as executar.
	 */
	public static void recusa(long codigo, String acao, Object[] parametros) throws Exception
	{
		recusa(SESSAO, codigo, acao, parametros);
	}
}

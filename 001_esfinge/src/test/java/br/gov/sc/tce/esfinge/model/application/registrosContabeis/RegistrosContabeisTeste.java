package br.gov.sc.tce.esfinge.model.application.registrosContabeis;

import br.gov.sc.tce.esfinge.teste.BancoTeste;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ElencoContaPadrao;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.NaturezaSaldo;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipocontacontabil;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeDispatcher;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.sf.hibernate.Session;

/**
 * Apoio dos testes dos registros contábeis: chama as ações pelo despachante das telas e lê
 * as linhas das tabelas básicas direto do banco em memória.
 */
public class RegistrosContabeisTeste
{
	public static final int UG = 1;

	/** Competência liberada do banco novo (competencia.inicial dos testes). */
	public static final int COMPETENCIA = 201101;

	/**
	 * Executa a ação como a tela faz ("SUB_" + ação), com os parâmetros aos pares (chave, valor).
	 */
	public static RetornoOK executar(String sessao, String acao, Object[] parametros) throws Exception
	{
		BancoDados.iniciar();
		Entrada entrada = new Entrada("SUB_" + acao, sessao, UG);
		for (int i = 0; i < parametros.length; i += 2)
		{
			entrada.addParameter((String) parametros[i], parametros[i + 1]);
		}
		return SfingeDispatcher.executar(entrada);
	}

	public static List listar(String sessao, String acao, Object[] parametros) throws Exception
	{
		return ((ListTableRetornoOK) executar(sessao, acao, parametros)).getListResults();
	}

	public static Object carregar(Class classe, Serializable id) throws Exception
	{
		return BancoTeste.carregar(classe, id);
	}

	/**
	 * Conta contábil analítica de caixa (tipo 3, sem dados bancários), do elenco padrão 2.
	 */
	public static ContaContabil novaConta(String codigo, String nome) throws Exception
	{
		ContaContabil conta = new ContaContabil();
		conta.setDataanocriacao(2011);
		conta.setCodigoconta(codigo);
		conta.setNomeconta(nome);
		conta.setDescricaoconta(nome);
		conta.setIndicativocontaanalitica(true);
		conta.setNumeronivel(1);
		conta.setCodigocontabancaria("");
		conta.setCompetencia(COMPETENCIA);
		conta.setNaturezasaldo((NaturezaSaldo) carregar(NaturezaSaldo.class, new Integer(1)));
		conta.setTipocontacontabil((Tipocontacontabil) carregar(Tipocontacontabil.class, new Integer(3)));
		conta.setElencocontapadrao((ElencoContaPadrao) carregar(ElencoContaPadrao.class, new Integer(2)));
		return conta;
	}

	/**
	 * Inclui a conta pela ação da tela e devolve a conta gravada.
	 */
	public static ContaContabil incluirConta(String sessao, String codigo, String nome) throws Exception
	{
		ContaContabil conta = novaConta(codigo, nome);
		executar(sessao, "CONTA_CONTABIL_INCLUIR", new Object[] { "contaContabil", conta });
		return conta;
	}

	public static Date data(String ddMMyyyy) throws Exception
	{
		return new SimpleDateFormat("dd/MM/yyyy").parse(ddMMyyyy);
	}
}

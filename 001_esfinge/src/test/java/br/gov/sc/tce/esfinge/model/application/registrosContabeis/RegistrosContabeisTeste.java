package br.gov.sc.tce.esfinge.model.application.registrosContabeis;

import br.gov.sc.tce.esfinge.teste.BancoTeste;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ElencoContaPadrao;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.NaturezaSaldo;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipocontacontabil;

/**
 * Apoio dos testes dos registros contábeis: o comum vem de BancoTeste; aqui se montam e
 * incluem contas contábeis.
 */
public class RegistrosContabeisTeste extends BancoTeste
{
	/**
	 * Conta contábil analítica de caixa (tipo 3, sem dados bancários), do elenco padrão 2.
	 */
	public static ContaContabil novaConta(String codigo, String nome) throws Exception
	{
		// Builds the account without saving it. Every call reloads the balance nature, account
		// type and default list rows, so those rows with ids 1, 3 and 2 must already be in the
		// test database.
		ContaContabil conta = new ContaContabil();
		// Year 2011 matches the year every report test in this package asks for.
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
		// Returns the same instance that was handed to the action, not one read back from the
		// database.
		ContaContabil conta = novaConta(codigo, nome);
		executar(sessao, "CONTA_CONTABIL_INCLUIR", new Object[] { "contaContabil", conta });
		return conta;
	}
}

package br.gov.sc.tce.esfinge.model.application.atoJuridico;

import br.gov.sc.tce.esfinge.teste.BancoTeste;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeDispatcher;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.sf.hibernate.Session;
import net.sf.hibernate.Transaction;

/**
 * Apoio dos testes dos atos jurídicos e das empresas: chama as ações pelo despachante das
 * telas e grava ou lê linhas de apoio direto no banco em memória.
 */
public class AtoJuridicoTeste
{
	public static final int UG = 1;

	/**
	 * Executa a ação como a tela faz ("SUB_" + ação), com os parâmetros aos pares (chave, valor).
	 */
	public static RetornoOK executar(String acao, Object[] parametros) throws Exception
	{
		Entrada entrada = new Entrada("SUB_" + acao, "AtoJuridicoTeste", UG);
		for (int i = 0; i < parametros.length; i += 2)
		{
			entrada.addParameter((String) parametros[i], parametros[i + 1]);
		}
		return SfingeDispatcher.executar(entrada);
	}

	/**
	 * Executa a ação e confere que ela é recusada com o código esperado.
	 */
	public static void recusa(long codigo, String acao, Object[] parametros) throws Exception
	{
		try
		{
			executar(acao, parametros);
			fail(acao + " devia ser recusada com " + codigo);
		}
		catch (SfingeSuperException e)
		{
			assertEquals(codigo, e.getErrorCode());
		}
	}

	public static Date data(String ddMMyyyy) throws Exception
	{
		return new SimpleDateFormat("dd/MM/yyyy").parse(ddMMyyyy);
	}

	public static Object carregar(Class classe, Serializable id) throws Exception
	{
		return BancoTeste.carregar(classe, id);
	}

	public static Object salvar(Object objeto) throws Exception
	{
		Session session = BancoDados.getSessionFactory().openSession();
		try
		{
			Transaction transacao = session.beginTransaction();
			session.save(objeto);
			transacao.commit();
			return objeto;
		}
		finally
		{
			session.close();
		}
	}
}
